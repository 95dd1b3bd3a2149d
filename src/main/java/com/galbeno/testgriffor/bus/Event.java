package com.galbeno.testgriffor.bus;

import com.galbeno.testgriffor.network.RESTClient;

/*
 * Un evenement contient une exception de type GrifforException.
 * isSucces dit si l'exception n'existe pas
 * */
public class Event {

    /**
     * Null means success; a failed request carries its GrifforException here.
     */
    private RESTClient.GrifforException exception = null;

    public Event(RESTClient.GrifforException exception) {
        this.exception = exception;
    }


    public boolean isSuccess(){
        return exception == null;
    }

}
