/*
 * Binds R.layout.layout_ad_kuponlar_native, whose root is itself a NativeAdView. bind looks up
 * only the overlay by id and takes the ad view from the root, throwing with the overlay's resource
 * name if the overlay is missing.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutAdKuponlarNativeBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final RelativeLayout nativeAdLoadOverlay;

  /**
   * Refers to the same object as rootView; both come from casting the view passed to bind.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  private LayoutAdKuponlarNativeBinding(@NonNull NativeAdView rootView,
      @NonNull RelativeLayout nativeAdLoadOverlay, @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.nativeAdLoadOverlay = nativeAdLoadOverlay;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdKuponlarNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdKuponlarNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_kuponlar_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdKuponlarNativeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // With only one lookup, a failure here always reports R.id.nativeAdLoadOverlay.
    missingId: {
      id = R.id.nativeAdLoadOverlay;
      RelativeLayout nativeAdLoadOverlay = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLoadOverlay == null) {
        break missingId;
      }

      // The ad view is the root itself, not a child, so it is cast rather than looked up; a root
      // of any other class throws ClassCastException here.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      return new LayoutAdKuponlarNativeBinding((NativeAdView) rootView, nativeAdLoadOverlay,
          nativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
