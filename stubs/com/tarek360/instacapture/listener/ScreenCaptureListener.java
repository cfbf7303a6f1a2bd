// Stand-in for com.tarek360.instacapture.listener.ScreenCaptureListener (Instacapture, not served
// by the registry). Told the screenshot once it is taken.
package com.tarek360.instacapture.listener;

import android.graphics.Bitmap;

public interface ScreenCaptureListener {

	void onCaptureComplete(Bitmap bitmap);
}
