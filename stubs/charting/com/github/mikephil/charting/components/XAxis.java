/*
 * Stand-in for the radar chart library (com.github.mikephil.charting, version 2 API), which no
 * registry serves: only the members the app calls, kept and drawn plainly by charts.RadarChart.
 */
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
}
