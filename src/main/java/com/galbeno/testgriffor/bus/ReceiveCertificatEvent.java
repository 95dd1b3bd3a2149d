/*
 * Holds the reply to a certificate request; DataService sends a null result here when fetching the
 * certificate fails.
 */
package com.galbeno.testgriffor.bus;

import com.galbeno.testgriffor.model.GrifforResult;

/**
 * Carries the result returned for a certificate request.
 */
public class ReceiveCertificatEvent {

    private GrifforResult result;

    /**
     * Subscribers should check for null before reading the result.
     */
    public ReceiveCertificatEvent(GrifforResult result) {
        this.result = result;
    }

    public GrifforResult getResult() {
        return result;
    }

    public void setResult(GrifforResult result) {
        this.result = result;
    }
}
