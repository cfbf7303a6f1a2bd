// Stand-in for com.github.mikephil.charting.data.LineDataSet (MPAndroidChart, not served by the
// registry). The points of one line with its label and how it is drawn. Sizes are in dp.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

	private final List<Entry> entries;
	private final String label;
	private int color = Color.rgb(140, 234, 255);
	private float lineWidth = 1f;
	private float valueTextSize = 9f;
	private int valueTextColor = Color.BLACK;
	private ValueFormatter valueFormatter;

	public LineDataSet(List<Entry> entries, String label) {
		this.entries = entries == null ? new ArrayList<>() : entries;
		this.label = label;
	}

	public List<Entry> getEntries() {
		return entries;
	}

	public String getLabel() {
		return label;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	/**
	 * Stored as given, unlike MPAndroidChart, which clamps the width to between 0 and 10 dp.
	 */
	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public float getValueTextSize() {
		return valueTextSize;
	}

	public void setValueTextSize(float valueTextSize) {
		this.valueTextSize = valueTextSize;
	}

	public int getValueTextColor() {
		return valueTextColor;
	}

	public void setValueTextColor(int valueTextColor) {
		this.valueTextColor = valueTextColor;
	}

	/**
	 * Null until set in this stub, whereas MPAndroidChart returns its default formatter instead.
	 */
	public ValueFormatter getValueFormatter() {
		return valueFormatter;
	}

	public void setValueFormatter(ValueFormatter valueFormatter) {
		this.valueFormatter = valueFormatter;
	}
}
