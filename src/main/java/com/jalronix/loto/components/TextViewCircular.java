/*
 * Displays a number as a circular text view. The revert flag swaps the background drawable and
 * text color for the alternate style. onMeasure trims the view to a square so the round background
 * isn't stretched. Padding and margins are converted from dp to pixels with Utils.dpToPixel, and
 * the margins are attached as LinearLayout params.
 */
package com.jalronix.loto.components;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalronix.loto.R;
import com.jalronix.loto.utils.Utils;

public class TextViewCircular extends AppCompatTextView {

    public TextViewCircular(Context context, String text, int txtSizeSP, boolean revert) {
        super(context);
        setText(text);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, txtSizeSP);
        setGravity(Gravity.CENTER);

        // The padding is 9 dp on the left, right and bottom but 8 dp on the top.
        setPadding(Utils.dpToPixel(getResources(), 9), Utils.dpToPixel(getResources(), 8), Utils.dpToPixel(getResources(), 9), Utils.dpToPixel(getResources(), 9));
        setBackgroundResource(revert ? R.drawable.bg_circular_rakam_revert : R.drawable.bg_circular_rakam);
        setTextColor(getResources().getColor(revert ? R.color.lotoColorPrimary : R.color.lotoColorAccent));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(Utils.dpToPixel(getResources(), 1), Utils.dpToPixel(getResources(), 1), Utils.dpToPixel(getResources(), 1), Utils.dpToPixel(getResources(), 1));
        setLayoutParams(params);
    }

    // Keeps the view square so the circular background stays round
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Takes the shorter side. For example, a measured size of 40 by 36 pixels becomes 36 by
        // 36.
        int size = Math.min(w, h);

        setMeasuredDimension(size, size);
    }

}
