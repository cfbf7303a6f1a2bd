// Stand-in for com.tarek360.instacapture.Instacapture (Instacapture, not served by the registry).
// Draws the activity's window into a bitmap, leaving out the ignored views, and hands it to the
// listener on the calling (main) thread. A window with no size yet gives no capture; the failure
// is only logged.
package com.tarek360.instacapture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import com.tarek360.instacapture.listener.ScreenCaptureListener;

public final class Instacapture {

	public static final Instacapture INSTANCE = new Instacapture();

	private static final String TAG = "Instacapture";

	private Instacapture() {
	}

	public void capture(Activity activity, ScreenCaptureListener listener, View... ignoredViews) {
		View decorView = activity.getWindow().getDecorView();
		if (decorView.getWidth() <= 0 || decorView.getHeight() <= 0) {
			Log.e(TAG, "Capture failed: the window has no size yet.");
			return;
		}

		// The ignored views are hidden only while drawing; each gets its own visibility back.
		int[] visibilities = new int[ignoredViews.length];
		for (int i = 0; i < ignoredViews.length; i++) {
			if (ignoredViews[i] != null) {
				visibilities[i] = ignoredViews[i].getVisibility();
				ignoredViews[i].setVisibility(View.INVISIBLE);
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
		try {
			decorView.draw(new Canvas(bitmap));
		} finally {
			for (int i = 0; i < ignoredViews.length; i++) {
				if (ignoredViews[i] != null) {
					ignoredViews[i].setVisibility(visibilities[i]);
				}
			}
		}
		listener.onCaptureComplete(bitmap);
	}
}
