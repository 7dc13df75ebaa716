// Stand-in for MPAndroidChart 3.0.0 (keeps what it is given, draws no chart).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
