/*
 * Bus message carrying a list of GrifforResult objects; the list reference is stored as given, so
 * changes made through the caller's reference show here too.
 */
package com.galbeno.testgriffor.bus;

import com.galbeno.testgriffor.model.GrifforResult;

import java.util.List;

public class ReceiveAllResultsEvent {

    List<GrifforResult> resultList;

    public ReceiveAllResultsEvent(List<GrifforResult> resultList) {
        this.resultList = resultList;
    }

    public List<GrifforResult> getResultList() {
        return resultList;
    }

    public void setResultList(List<GrifforResult> resultList) {
        this.resultList = resultList;
    }
}
