// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart, not served by the
// registry). The chart draws each data set's label under the plot in this colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Legend {

	private int textColor = Color.BLACK;

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int color) {
		this.textColor = color;
	}
}
