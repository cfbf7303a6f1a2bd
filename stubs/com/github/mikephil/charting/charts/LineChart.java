// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart, not served by the
// registry). A plain view: until setData it shows the "no data" text; afterwards it draws each data
// set's line in its colour with the formatted value above every point, and the data set labels
// underneath in the legend colour. Axis labels and the description are not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Extends a plain View with no touch handling, so, unlike the library chart, it offers no
 * dragging, zooming or tapping to highlight a value, and setTouchEnabled only stores its flag; it
 * also draws no circles on the points. Each line joins its entries in list order, scaled so that
 * the x range (the fixed axis bounds, else the data's own) fills the padded width, and the padded
 * y range fills the height left over after room for value text above and the legend below.
 */
public class LineChart extends View {

	private final Description description = new Description();
	private final XAxis xAxis = new XAxis();
	private final YAxis axisLeft = new YAxis();
	private final YAxis axisRight = new YAxis();
	private final Legend legend = new Legend();
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private LineData data;
	private String noDataText = "No chart data available.";
	private int noDataTextColor = Color.GRAY;
	private boolean touchEnabled = true;

	public LineChart(Context context) {
		super(context);
		init();
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setTouchEnabled(boolean enabled) {
		this.touchEnabled = enabled;
	}

	public void setNoDataText(String text) {
		this.noDataText = text;
	}

	public void setNoDataTextColor(int color) {
		this.noDataTextColor = color;
	}

	public Description getDescription() {
		return description;
	}

	public XAxis getXAxis() {
		return xAxis;
	}

	public YAxis getAxisLeft() {
		return axisLeft;
	}

	public YAxis getAxisRight() {
		return axisRight;
	}

	public Legend getLegend() {
		return legend;
	}

	public void setData(LineData data) {
		this.data = data;
		invalidate();
	}

	private boolean hasEntries() {
		if (data == null) {
			return false;
		}
		for (LineDataSet set : data.getDataSets()) {
			if (!set.getEntries().isEmpty()) {
				return true;
			}
		}
		return false;
	}

	private float dp(float value) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!hasEntries()) {
			textPaint.setColor(noDataTextColor);
			textPaint.setTextSize(dp(12f));
			canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
			return;
		}

		float xMin = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : data.getXMin();
		float xMax = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : data.getXMax();
		if (xMax <= xMin) {
			xMin -= 1f;
			xMax += 1f;
		}
		float yMin = Float.MAX_VALUE;
		float yMax = -Float.MAX_VALUE;
		float valueTextMax = 0f;
		for (LineDataSet set : data.getDataSets()) {
			valueTextMax = Math.max(valueTextMax, dp(set.getValueTextSize()));
			for (Entry e : set.getEntries()) {
				yMin = Math.min(yMin, e.getY());
				yMax = Math.max(yMax, e.getY());
			}
		}
		// 10% room above and below the data, as with an auto-scaled axis.
		float ySpan = yMax - yMin;
		if (ySpan == 0f) {
			ySpan = Math.abs(yMax) > 0f ? Math.abs(yMax) : 1f;
		}
		yMin -= ySpan * 0.1f;
		yMax += ySpan * 0.1f;

		float legendTextSize = dp(11f);
		float left = getPaddingLeft();
		float right = getWidth() - getPaddingRight();
		float top = getPaddingTop() + valueTextMax * 1.5f;
		float bottom = getHeight() - getPaddingBottom() - legendTextSize * 2f;
		if (right <= left || bottom <= top) {
			return;
		}

		for (LineDataSet set : data.getDataSets()) {
			Path path = new Path();
			boolean first = true;
			for (Entry e : set.getEntries()) {
				float px = left + (e.getX() - xMin) / (xMax - xMin) * (right - left);
				float py = bottom - (e.getY() - yMin) / (yMax - yMin) * (bottom - top);
				if (first) {
					path.moveTo(px, py);
					first = false;
				} else {
					path.lineTo(px, py);
				}
			}
			linePaint.setColor(set.getColor());
			linePaint.setStrokeWidth(dp(set.getLineWidth()));
			canvas.drawPath(path, linePaint);

			textPaint.setColor(set.getValueTextColor());
			textPaint.setTextSize(dp(set.getValueTextSize()));
			for (Entry e : set.getEntries()) {
				float px = left + (e.getX() - xMin) / (xMax - xMin) * (right - left);
				float py = bottom - (e.getY() - yMin) / (yMax - yMin) * (bottom - top);
				String text = set.getValueFormatter() != null
						? set.getValueFormatter().getFormattedValue(e.getY())
						: String.valueOf(e.getY());
				canvas.drawText(text, px, py - dp(set.getLineWidth()) - dp(3f), textPaint);
			}
		}

		// Legend: a colour square and the label of each data set, left to right under the plot.
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setTextSize(legendTextSize);
		float legendX = left;
		float legendBaseline = getHeight() - getPaddingBottom() - legendTextSize * 0.5f;
		for (LineDataSet set : data.getDataSets()) {
			if (set.getLabel() == null) {
				continue;
			}
			linePaint.setColor(set.getColor());
			linePaint.setStyle(Paint.Style.FILL);
			canvas.drawRect(legendX, legendBaseline - legendTextSize * 0.8f, legendX + legendTextSize * 0.8f, legendBaseline, linePaint);
			linePaint.setStyle(Paint.Style.STROKE);
			legendX += legendTextSize * 1.3f;
			textPaint.setColor(legend.getTextColor());
			canvas.drawText(set.getLabel(), legendX, legendBaseline, textPaint);
			legendX += textPaint.measureText(set.getLabel()) + legendTextSize;
		}
		textPaint.setTextAlign(Paint.Align.CENTER);
	}
}
