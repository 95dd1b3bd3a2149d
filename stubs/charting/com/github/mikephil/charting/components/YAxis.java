/*
 * Stand-in for the radar chart library (com.github.mikephil.charting, version 2 API), which no
 * registry serves: only the members the app calls, kept and drawn plainly by charts.RadarChart.
 */
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {

    private boolean drawLabels = true;
    private boolean drawTopYLabelEntry;

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void setDrawTopYLabelEntry(boolean drawTopYLabelEntry) {
        this.drawTopYLabelEntry = drawTopYLabelEntry;
    }
}
