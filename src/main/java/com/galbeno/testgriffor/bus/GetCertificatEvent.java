/*
 * Bus message wrapping one GrifforResult that can be read or replaced; the constructor stores
 * whatever it gets, null included.
 */
package com.galbeno.testgriffor.bus;

import com.galbeno.testgriffor.model.GrifforResult;

public class GetCertificatEvent {

    private GrifforResult result;

    public GetCertificatEvent(GrifforResult result) {
        this.result = result;
    }

    public GrifforResult getResult() {
        return result;
    }

    public void setResult(GrifforResult result) {
        this.result = result;
    }
}
