// Stand-in for com.github.florent37.expansionpanel.viewgroup.ExpansionsViewGroupLinearLayout
// (ExpansionPanel, not served by the registry). A plain LinearLayout holding the panels.
package com.github.florent37.expansionpanel.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpansionsViewGroupLinearLayout extends LinearLayout {

	public ExpansionsViewGroupLinearLayout(Context context) {
		super(context);
	}

	public ExpansionsViewGroupLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpansionsViewGroupLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
