/*
 * Stand-in for the radar chart library (com.github.mikephil.charting, version 2 API), which no
 * registry serves: only the members the app calls, kept and drawn plainly by charts.RadarChart.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarData {

    private final List<String> xVals;
    private final RadarDataSet dataSet;
    private int valueTextColor;
    private float valueTextSize = 10f;

    public RadarData(List<String> xVals, RadarDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public RadarDataSet getDataSet() {
        return dataSet;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
