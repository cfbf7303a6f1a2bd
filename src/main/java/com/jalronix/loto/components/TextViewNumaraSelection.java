/*
 * A square, tappable number cell keeps its own selected flag. toggle flips that flag and swaps the
 * background and text color together. The ekstraSayi flag picks a separate selected background for
 * extra or superstar numbers. The picker dialogs call toggle in their click handlers and read
 * isSelected to decide whether a tap adds or removes a number.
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

public class TextViewNumaraSelection extends AppCompatTextView {

    /**
     * isSelected replaces View's built-in selected state, because both isSelected and setSelected
     * below use this field.
     */
    private boolean isSelected, ekstraSayi;

    public TextViewNumaraSelection(Context context, String text, boolean ekstraSayi) {
        super(context);
        this.ekstraSayi = ekstraSayi;
        setText(text);
        setTextColor(getResources().getColor(R.color.lotoColorPrimaryText));
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setPadding(Utils.dpToPixel(getResources(), 13), Utils.dpToPixel(getResources(), 13), Utils.dpToPixel(getResources(), 13), Utils.dpToPixel(getResources(), 13));
        setBackgroundResource(R.drawable.bg_rakam);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(Utils.dpToPixel(getResources(), 1), Utils.dpToPixel(getResources(), 1), Utils.dpToPixel(getResources(), 1), Utils.dpToPixel(getResources(), 1));
        setLayoutParams(params);
    }

    /**
     * This is the only method that changes appearance. Selected cells get a selected background
     * (the ekstra variant when ekstraSayi is true) and the primary text color. Unselected cells
     * return to bg_rakam.
     */
    public void toggle() {
        if (isSelected) {
            isSelected = false;
            setBackgroundResource(R.drawable.bg_rakam);
            setTextColor(getResources().getColor(R.color.lotoColorPrimaryText));
        } else {
            isSelected = true;
            setBackgroundResource(ekstraSayi ? R.drawable.bg_rakam_selected_ekstra : R.drawable.bg_rakam_selected);
            setTextColor(getResources().getColor(R.color.lotoColorPrimary));
        }
    }

    // Keeps the view square
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // For example, 48 by 44 pixels becomes 44 by 44.
        int size = Math.min(w, h);

        setMeasuredDimension(size, size);
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
