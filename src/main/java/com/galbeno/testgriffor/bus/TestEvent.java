package com.galbeno.testgriffor.bus;

/*
* Cette classe c'est pour les test, elle est com l'objet passé à travers le bus
* */
public class TestEvent {
}
