/*
 * Stand-in for the radar chart library (com.github.mikephil.charting, version 2 API), which no
 * registry serves: only the members the app calls, kept and drawn plainly by charts.RadarChart.
 */
package com.github.mikephil.charting.components;

public class ComponentBase {

    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
