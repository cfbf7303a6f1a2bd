/*
 * Gives typed access to the statistics screen's game type spinner, tab strip and ViewPager.
 * inflate builds the tree and passes its root to bind. bind finds the three views by ID in that
 * order, throws on the first one missing, and only then calls the private constructor that stores
 * them for callers.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalronix.loto.R;
import com.google.android.material.tabs.TabLayout;

import org.angmarch.views.NiceSpinner;

/**
 * Binding for R.layout.fragment_istatistikler: the loto type spinner, the tab strip and the pager
 * under a LinearLayout root.
 */
public final class FragmentIstatistiklerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceSpinner spinnerIstatistiklerLotoTuru;

  @NonNull
  public final TabLayout tabLayoutIstatistik;

  @NonNull
  public final ViewPager viewPagerIstatistik;

  private FragmentIstatistiklerBinding(@NonNull LinearLayout rootView,
      @NonNull NiceSpinner spinnerIstatistiklerLotoTuru, @NonNull TabLayout tabLayoutIstatistik,
      @NonNull ViewPager viewPagerIstatistik) {
    this.rootView = rootView;
    this.spinnerIstatistiklerLotoTuru = spinnerIstatistiklerLotoTuru;
    this.tabLayoutIstatistik = tabLayoutIstatistik;
    this.viewPagerIstatistik = viewPagerIstatistik;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIstatistiklerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIstatistiklerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root itself comes back. Attaching, when asked
    // for, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_istatistikler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIstatistiklerBinding bind(@NonNull View rootView) {
    // After a break out of the block below, id still holds the ID that was not found, and the
    // error message names it.
    int id;
    missingId: {
      id = R.id.spinnerIstatistiklerLotoTuru;
      // The spinner is checked first, so if it is missing, a missing tab strip or pager is not
      // reported.
      NiceSpinner spinnerIstatistiklerLotoTuru = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIstatistiklerLotoTuru == null) {
        break missingId;
      }

      id = R.id.tabLayoutIstatistik;
      TabLayout tabLayoutIstatistik = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutIstatistik == null) {
        break missingId;
      }

      id = R.id.viewPagerIstatistik;
      ViewPager viewPagerIstatistik = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIstatistik == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentIstatistiklerBinding((LinearLayout) rootView,
          spinnerIstatistiklerLotoTuru, tabLayoutIstatistik, viewPagerIstatistik);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with the tab strip ID absent from the layout, the message ends with
    // id/tabLayoutIstatistik.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
