/*
 * Stand-in for the radar chart library (com.github.mikephil.charting, version 2 API), which no
 * registry serves: only the members the app calls, kept and drawn plainly by charts.RadarChart.
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
