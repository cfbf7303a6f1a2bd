// Stand-in for com.github.florent37.expansionpanel.ExpansionLayout (ExpansionPanel, not served by
// the registry). Holds one child, shown when expanded and gone when collapsed; starts collapsed.
// The ExpansionHeader placed before it toggles it and the listeners are told of each change.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpansionLayout extends FrameLayout {

	private final List<Listener> listeners = new ArrayList<>();
	private boolean expanded = false;

	public ExpansionLayout(Context context) {
		super(context);
	}

	public ExpansionLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpansionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		cocukGorunurlugu();
	}

	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	/**
	 * Called by the ExpansionHeader tied to this layout.
	 */
	void toggle() {
		expanded = !expanded;
		cocukGorunurlugu();
		for (Listener listener : listeners) {
			listener.onExpansionChanged(this, expanded);
		}
	}

	private void cocukGorunurlugu() {
		if (getChildCount() > 0) {
			getChildAt(0).setVisibility(expanded ? View.VISIBLE : View.GONE);
		}
	}

	public interface Listener {

		void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
	}
}
