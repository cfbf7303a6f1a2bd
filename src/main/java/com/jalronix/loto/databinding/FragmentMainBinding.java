/*
 * Binds the fragment_main layout, a ConstraintLayout root holding a required AdView and a
 * LinearLayout, to typed fields. It uses the same inflate-then-bind path, where bind checks both
 * ids in order and throws a NullPointerException naming the first one missing.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.google.android.gms.ads.AdView;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewMainSonuclar;

  @NonNull
  public final LinearLayout fragmentMainLayout;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewMainSonuclar, @NonNull LinearLayout fragmentMainLayout) {
    this.rootView = rootView;
    this.adViewMainSonuclar = adViewMainSonuclar;
    this.fragmentMainLayout = fragmentMainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added manually below, so the layout's own root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // If the AdView lookup fails, id still equals R.id.adViewMainSonuclar, so the LinearLayout is
    // never looked up and the error reports the ad view.
    missingId: {
      id = R.id.adViewMainSonuclar;
      AdView adViewMainSonuclar = ViewBindings.findChildViewById(rootView, id);
      if (adViewMainSonuclar == null) {
        break missingId;
      }

      id = R.id.fragmentMainLayout;
      LinearLayout fragmentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching getRoot's return
      // type.
      return new FragmentMainBinding((ConstraintLayout) rootView, adViewMainSonuclar,
          fragmentMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
