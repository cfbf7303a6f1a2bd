// Stand-in for org.angmarch.views.OnSpinnerItemSelectedListener (nice-spinner, not served by the
// registry).
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {

	void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
