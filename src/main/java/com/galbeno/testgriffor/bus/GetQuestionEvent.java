/*
 * Bus request pairing a GrifforAnswer in q with the chosen answer as an int; answer stays 0 until
 * setAnswer is called.
 */
package com.galbeno.testgriffor.bus;

import com.galbeno.testgriffor.model.GrifforAnswer;

public class GetQuestionEvent {
    private GrifforAnswer q;
    private int answer;

    public GetQuestionEvent(GrifforAnswer q) {
        this.q = q;

    }

    public void setAnswer(int reponse) {
        this.answer = reponse;
    }

    public int getAnswer() {
        return this.answer;
    }

    public GrifforAnswer getQ() {
        return q;
    }
}
