package com.galbeno.testgriffor;

import android.app.Application;

import com.orm.SugarContext;

/*
 * Application de l'app: construit le composant dagger, demarre Sugar et cree le DataService
 * */
public class GrifforApplication extends Application {

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // Nothing else asks for the DataService: creating it here registers it on the bus.
        component.provideDataService();
    }

    public AppComponent getComponent() {
        return component;
    }
}
