/*
 * Stand-in for the radar chart library (com.github.mikephil.charting, version 2 API), which no
 * registry serves: only the members the app calls, kept and drawn plainly by charts.RadarChart.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;

/**
 * Draws the web, the filled area of the values and, at each corner, the label with its value as
 * the data set's formatter writes it.
 */
public class RadarChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    /**
     * The legend and both axes are only kept for the app to configure. onDraw draws none of them,
     * whereas the library draws an enabled legend and the axis labels itself.
     */
    private final ComponentBase legend = new ComponentBase();
    private RadarData data;
    private String description;
    private int descriptionColor;
    private int webColor;
    private float webLineWidth = 1f;
    private float rotationAngle = 270f;
    private boolean highlightEnabled = true;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(RadarData data) {
        this.data = data;
    }

    public RadarData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public void setWebColor(int webColor) {
        this.webColor = webColor;
    }

    public void setWebLineWidth(float webLineWidth) {
        this.webLineWidth = webLineWidth;
    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    /**
     * The value charted at corner i: that of the entry whose x index is i (the last one if several
     * share it), or 0.
     */
    private float valueAt(int i) {
        float value = 0;
        for (Entry e : data.getDataSet().getYVals()) {
            if (e.getXIndex() == i) {
                value = e.getVal();
            }
        }
        return value;
    }

    /**
     * The text shown at corner i: its label, then its value through the data set's formatter.
     */
    public String getCornerText(int i) {
        // The library has no such method; here it builds the same text that onDraw writes at a
        // corner.
        RadarDataSet set = data.getDataSet();
        float value = valueAt(i);
        return data.getXVals().get(i) + " " + (set.getValueFormatter() == null ? String.valueOf(value)
                : set.getValueFormatter().getFormattedValue(value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        RadarDataSet set = data.getDataSet();
        int n = data.getXVals().size();
        float max = 1f;
        for (int i = 0; i < n; i++) {
            max = Math.max(max, valueAt(i));
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) * 0.6f;
        Path web = new Path(), area = new Path();
        paint.setTextSize(data.getValueTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            double angle = Math.toRadians(rotationAngle + 360.0 * i / n);
            float x = (float) Math.cos(angle), y = (float) Math.sin(angle);
            float r = radius * valueAt(i) / max;
            if (i == 0) {
                web.moveTo(cx + radius * x, cy + radius * y);
                area.moveTo(cx + r * x, cy + r * y);
            } else {
                web.lineTo(cx + radius * x, cy + radius * y);
                area.lineTo(cx + r * x, cy + r * y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(webLineWidth);
            paint.setColor(webColor);
            canvas.drawLine(cx, cy, cx + radius * x, cy + radius * y, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(data.getValueTextColor());
            canvas.drawText(getCornerText(i), cx + radius * 1.2f * x, cy + radius * 1.2f * y, paint);
        }
        web.close();
        area.close();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColor);
        canvas.drawPath(web, paint);
        paint.setStyle(set.isDrawFilledEnabled() ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(set.getColor());
        canvas.drawPath(area, paint);
        if (description != null && !description.isEmpty()) {
            paint.setColor(descriptionColor);
            canvas.drawText(description, cx, getHeight() - data.getValueTextSize(), paint);
        }
    }
}
