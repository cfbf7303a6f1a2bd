// Stand-in for com.github.florent37.expansionpanel.ExpansionHeader (ExpansionPanel, not served by
// the registry). A click toggles the ExpansionLayout tied to it: the first ExpansionLayout that
// follows it among its parent's children.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExpansionHeader extends FrameLayout {

	public ExpansionHeader(Context context) {
		super(context);
		setClickable(true);
	}

	public ExpansionHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public ExpansionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setClickable(true);
	}

	@Override
	public boolean performClick() {
		boolean handled = super.performClick();
		ExpansionLayout expansionLayout = bagliExpansionLayout();
		if (expansionLayout == null) {
			return handled;
		}
		expansionLayout.toggle();
		return true;
	}

	private ExpansionLayout bagliExpansionLayout() {
		if (!(getParent() instanceof ViewGroup)) {
			return null;
		}
		ViewGroup parent = (ViewGroup) getParent();
		for (int i = parent.indexOfChild(this) + 1; i < parent.getChildCount(); i++) {
			View sibling = parent.getChildAt(i);
			if (sibling instanceof ExpansionLayout) {
				return (ExpansionLayout) sibling;
			}
		}
		return null;
	}
}
