// Stand-in for MPAndroidChart 3.0.0 (keeps what it is given, draws no chart).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawAxisLine = true, drawGridLines = true, drawLabels = true, centerAxisLabels;
    private int labelCount = 6;
    private boolean forceLabels;
    private float axisMinimum;
    private IAxisValueFormatter valueFormatter;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public void setLabelCount(int count, boolean force) {
        // Stored as given, unlike MPAndroidChart, which clamps the count to 2–25.
        labelCount = count;
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        valueFormatter = f;
    }

    public IAxisValueFormatter getValueFormatter() {
        // Null until set in this stub, unlike MPAndroidChart, which supplies a default formatter.
        return valueFormatter;
    }
}
