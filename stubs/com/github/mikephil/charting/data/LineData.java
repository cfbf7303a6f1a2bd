// Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart, not served by the
// registry). The data sets a LineChart draws.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {

	private final List<LineDataSet> dataSets;

	public LineData(LineDataSet... dataSets) {
		this.dataSets = Arrays.asList(dataSets);
	}

	public List<LineDataSet> getDataSets() {
		return dataSets;
	}

	public void setValueTextColor(int color) {
		for (LineDataSet set : dataSets) {
			set.setValueTextColor(color);
		}
	}

	/**
	 * The smallest x of all entries; Float.MAX_VALUE when there is none.
	 */
	public float getXMin() {
		float min = Float.MAX_VALUE;
		for (LineDataSet set : dataSets) {
			for (Entry e : set.getEntries()) {
				min = Math.min(min, e.getX());
			}
		}
		return min;
	}

	/**
	 * The largest x of all entries; -Float.MAX_VALUE when there is none.
	 */
	public float getXMax() {
		float max = -Float.MAX_VALUE;
		for (LineDataSet set : dataSets) {
			for (Entry e : set.getEntries()) {
				max = Math.max(max, e.getX());
			}
		}
		return max;
	}
}
