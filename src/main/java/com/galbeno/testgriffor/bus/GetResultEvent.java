/*
 * Bus message holding one GrifforAnswer, fixed at construction since there is no setter.
 */
package com.galbeno.testgriffor.bus;

import com.galbeno.testgriffor.model.GrifforAnswer;

public class GetResultEvent {
    private GrifforAnswer q;

    public GetResultEvent(GrifforAnswer q){
        this.q =q;
    }

    public GrifforAnswer getQ() {
        return q;
    }
}
