// Stand-in for com.github.mikephil.charting.formatter.ValueFormatter (MPAndroidChart, not served
// by the registry). Turns a data value into the label drawn above its point.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

	public abstract String getFormattedValue(float value);
}
