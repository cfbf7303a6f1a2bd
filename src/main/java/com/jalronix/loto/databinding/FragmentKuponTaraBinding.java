/*
 * Gives typed access to the five views of the coupon check screen. inflate builds the layout and
 * passes its root to bind. bind finds the views by ID in a fixed order, throws with the resource
 * name of the first one missing, and only then calls the private constructor. The constructor just
 * stores them, and callers read the public fields and getRoot.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalronix.loto.R;
import com.google.android.gms.ads.AdView;

/**
 * Binding for R.layout.fragment_kupon_tara: the toolbar row with its back and share buttons, the
 * result pager and the banner, under a ConstraintLayout root.
 */
public final class FragmentKuponTaraBinding implements ViewBinding {
  /**
   * Unlike the other screens' bindings here, the root must be a ConstraintLayout, because bind
   * casts it to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Banner view from Google Mobile Ads; this binding only finds it and loads no ad.
   */
  @NonNull
  public final AdView adViewKuponTaraSonuc;

  /**
   * The back and share buttons are plain ImageButtons; this binding sets no click listeners on
   * them.
   */
  @NonNull
  public final ImageButton buttonKuponTaraSonucGeri;

  @NonNull
  public final ImageButton buttonKuponTaraSonucShare;

  @NonNull
  public final LinearLayout layoutToolbarKuponTaraSonuc;

  /**
   * Pager of the result pages; no adapter is set on it here.
   */
  @NonNull
  public final ViewPager viewPagerKuponSonuc;

  /**
   * Private, so an instance exists only once bind has found all five views.
   */
  private FragmentKuponTaraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewKuponTaraSonuc, @NonNull ImageButton buttonKuponTaraSonucGeri,
      @NonNull ImageButton buttonKuponTaraSonucShare,
      @NonNull LinearLayout layoutToolbarKuponTaraSonuc, @NonNull ViewPager viewPagerKuponSonuc) {
    this.rootView = rootView;
    this.adViewKuponTaraSonuc = adViewKuponTaraSonuc;
    this.buttonKuponTaraSonucGeri = buttonKuponTaraSonucGeri;
    this.buttonKuponTaraSonucShare = buttonKuponTaraSonucShare;
    this.layoutToolbarKuponTaraSonuc = layoutToolbarKuponTaraSonuc;
    this.viewPagerKuponSonuc = viewPagerKuponSonuc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKuponTaraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKuponTaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root; a non-null
    // parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_kupon_tara, parent, false);
    // With attachToParent true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKuponTaraBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup, so the error path below can name the view that was not
    // found.
    int id;
    missingId: {
      // The banner is looked up first, so a layout lacking both the banner and a button reports
      // the banner.
      id = R.id.adViewKuponTaraSonuc;
      AdView adViewKuponTaraSonuc = ViewBindings.findChildViewById(rootView, id);
      if (adViewKuponTaraSonuc == null) {
        break missingId;
      }

      id = R.id.buttonKuponTaraSonucGeri;
      ImageButton buttonKuponTaraSonucGeri = ViewBindings.findChildViewById(rootView, id);
      if (buttonKuponTaraSonucGeri == null) {
        break missingId;
      }

      id = R.id.buttonKuponTaraSonucShare;
      ImageButton buttonKuponTaraSonucShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonKuponTaraSonucShare == null) {
        break missingId;
      }

      id = R.id.layoutToolbarKuponTaraSonuc;
      LinearLayout layoutToolbarKuponTaraSonuc = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarKuponTaraSonuc == null) {
        break missingId;
      }

      id = R.id.viewPagerKuponSonuc;
      ViewPager viewPagerKuponSonuc = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerKuponSonuc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentKuponTaraBinding((ConstraintLayout) rootView, adViewKuponTaraSonuc,
          buttonKuponTaraSonucGeri, buttonKuponTaraSonucShare, layoutToolbarKuponTaraSonuc,
          viewPagerKuponSonuc);
    }
    // getResourceName gives the full name of the missing ID and throws Resources.NotFoundException
    // if the ID has none.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name, never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
