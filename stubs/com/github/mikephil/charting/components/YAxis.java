// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart, not served by the
// registry).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
