package com.galbeno.testgriffor;

import com.squareup.otto.Bus;
import com.galbeno.testgriffor.gui.BaseActivity;
import com.galbeno.testgriffor.network.DataService;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton component, so the bus it gives out is the same instance injected into every
 * BaseActivity.
 */
@Component(modules = AppModule.class)
@Singleton
public interface AppComponent {


    /*
     * Pour l'injection de la dependance de bus dans base activity
     * */
    void inject(BaseActivity activity);


    /*
     * Donne l'instance unique de bus aux objets qui la demandent
     */
    Bus provideBus();


    /**
     * Exposes the DataService singleton, built with the device language as read at first creation.
     */
    DataService provideDataService();

}
