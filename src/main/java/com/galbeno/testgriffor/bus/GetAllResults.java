/*
 * Empty bus message with no data; subscribers react to its type alone.
 */
package com.galbeno.testgriffor.bus;

public class GetAllResults {

    public GetAllResults() {
    }
}
