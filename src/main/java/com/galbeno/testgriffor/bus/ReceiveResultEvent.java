/*
 * Reply carrying a result ID; it always passes a null exception to Event, so isSuccess is always
 * true and callers must judge the ID itself.
 */
package com.galbeno.testgriffor.bus;

public class ReceiveResultEvent extends Event {

    private long resultID;

    public ReceiveResultEvent(long resultID) {
        super(null);
        this.resultID = resultID;
    }

    public long getResultID() {
        return resultID;
    }

    public void setResultID(long resultID) {
        this.resultID = resultID;
    }
}
