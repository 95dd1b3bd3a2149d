/*
 * Reply to a question request: the GrifforAnswer constructor marks success by passing a null
 * exception to Event, while the exception constructor leaves getData returning null.
 */
package com.galbeno.testgriffor.bus;

import com.galbeno.testgriffor.model.GrifforAnswer;
import com.galbeno.testgriffor.network.RESTClient;

public class ReceiveQuestionEvent extends Event {

    private GrifforAnswer q;

    public ReceiveQuestionEvent(GrifforAnswer q) {
        super(null);
        this.q = q;
    }
    public ReceiveQuestionEvent(RESTClient.GrifforException e) {
        super(e);
    }

    public GrifforAnswer getData(){
        return q;
    }
}
