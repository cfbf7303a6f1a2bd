// Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart, not served by the
// registry). What both axes share. The stand-in chart draws no axis labels; the switch is kept.
package com.github.mikephil.charting.components;

public abstract class AxisBase {

	private boolean drawLabels = true;

	public void setDrawLabels(boolean enabled) {
		this.drawLabels = enabled;
	}
}
