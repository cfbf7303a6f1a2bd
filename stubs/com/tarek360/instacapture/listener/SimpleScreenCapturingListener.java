// Stand-in for com.tarek360.instacapture.listener.SimpleScreenCapturingListener (Instacapture, not
// served by the registry). A listener to subclass, overriding only what is needed.
package com.tarek360.instacapture.listener;

import android.graphics.Bitmap;

public abstract class SimpleScreenCapturingListener implements ScreenCaptureListener {

	@Override
	public void onCaptureComplete(Bitmap bitmap) {
	}
}
