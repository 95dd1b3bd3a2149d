package com.galbeno.testgriffor;

import android.util.Log;

import com.squareup.otto.Bus;
import com.galbeno.testgriffor.network.DataService;
import com.galbeno.testgriffor.network.RESTClient;

import dagger.Provides;

import java.util.Arrays;
import java.util.Locale;

import javax.inject.Singleton;

/*
 * Ce module dagger permet d'initialiser les dependences de notre app
 * (comme le bus, le DataService et notre client REST)
 * Remarque: certaines instances sont annotees Singleton afin d'etre
 *   utilisables dans toute l'app
 * */

@dagger.Module
public class AppModule {

    /**
     * Log tag only.
     */
    private static final String TAG = "AppModule";

    GrifforApplication grifforApplication;


    /*
     * Constructeur du module dagger de l'App
     * */
    public AppModule(GrifforApplication grifforApplication) {
        this.grifforApplication = grifforApplication;
    }


    @Provides
    @Singleton
    DataService provideDataService(RESTClient restClient, Bus bus) {
        // Only the language part of the locale is used, so "fr_CA" gives "fr".
        String local = Locale.getDefault().getLanguage();
        Log.d(TAG, "Local detected: " + local);
        //Si la langue n'est pas supportee, on utilise l'anglais
        local = Arrays.asList(DataService.AVAILABLE_LANGUAGE).contains(local) ? local : "en";
        // Because this is a singleton, a later change of device language is not picked up by this
        // instance.
        return new DataService(restClient, bus, local);

    }

    @Provides
    @Singleton// Pour que la même instance apparait dans toutes l'appli
    Bus provideBus() {
        return new Bus();
    }


    /**
     * Not scoped, so every injection point gets a new RESTClient.
     */
    @Provides
    RESTClient provideRestClient() {
        return new RESTClient();
    }

}
