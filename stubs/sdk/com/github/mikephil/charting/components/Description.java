// Stand-in for MPAndroidChart 3.0.0 (keeps what it is given, draws no chart).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
