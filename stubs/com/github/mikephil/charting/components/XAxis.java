// Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart, not served by the
// registry). Keeps a fixed range when one is set; otherwise the chart spans the data.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

	private boolean avoidFirstLastClipping = false;
	private Float axisMinimum;
	private Float axisMaximum;

	public void setAvoidFirstLastClipping(boolean enabled) {
		this.avoidFirstLastClipping = enabled;
	}

	public void setAxisMinimum(float min) {
		this.axisMinimum = min;
	}

	public void setAxisMaximum(float max) {
		this.axisMaximum = max;
	}

	/**
	 * The fixed minimum, or null when none was set.
	 */
	public Float getAxisMinimum() {
		return axisMinimum;
	}

	/**
	 * The fixed maximum, or null when none was set.
	 */
	public Float getAxisMaximum() {
		return axisMaximum;
	}
}
