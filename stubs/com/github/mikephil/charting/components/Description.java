// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart, not served by
// the registry). The stand-in chart draws no description text; only the switch is kept.
package com.github.mikephil.charting.components;

public class Description {

	private boolean enabled = true;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
