// Stand-in for org.angmarch.views.NiceSpinner (nice-spinner, not served by the registry).
// A text view showing the selected item's toString(). A click opens a list of all items; picking
// another item selects it and tells both kinds of listener. attachDataSource and setSelectedIndex
// change the selection without telling the listeners.
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends AppCompatTextView {

	private final List<Object> items = new ArrayList<>();
	private int selectedIndex = 0;
	private AdapterView.OnItemSelectedListener onItemSelectedListener;
	private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;

	public NiceSpinner(Context context) {
		super(context);
		setClickable(true);
	}

	public NiceSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setClickable(true);
	}

	public <T> void attachDataSource(List<T> dataset) {
		items.clear();
		items.addAll(dataset);
		selectedIndex = 0;
		setText(items.isEmpty() ? "" : items.get(0).toString());
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int position) {
		if (position < 0 || position >= items.size()) {
			throw new IllegalArgumentException("Position must be between 0 and " + (items.size() - 1) + ": " + position);
		}
		selectedIndex = position;
		setText(items.get(position).toString());
	}

	public Object getItemAtPosition(int position) {
		return items.get(position);
	}

	/**
	 * The parent passed to onItemSelected is null: there is no AdapterView behind this spinner.
	 */
	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		this.onItemSelectedListener = listener;
	}

	public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
		this.onSpinnerItemSelectedListener = listener;
	}

	@Override
	public boolean performClick() {
		boolean handled = super.performClick();
		if (!isEnabled() || items.isEmpty()) {
			return handled;
		}
		CharSequence[] labels = new CharSequence[items.size()];
		for (int i = 0; i < items.size(); i++) {
			labels[i] = items.get(i).toString();
		}
		new AlertDialog.Builder(getContext())
				.setSingleChoiceItems(labels, selectedIndex, (dialog, which) -> {
					dialog.dismiss();
					secimYap(which);
				})
				.show();
		return true;
	}

	/**
	 * A pick from the list: a different item becomes selected and the listeners are told.
	 */
	private void secimYap(int position) {
		if (position == selectedIndex) {
			return;
		}
		setSelectedIndex(position);
		if (onItemSelectedListener != null) {
			onItemSelectedListener.onItemSelected(null, this, position, position);
		}
		if (onSpinnerItemSelectedListener != null) {
			onSpinnerItemSelectedListener.onItemSelected(this, this, position, position);
		}
	}
}
