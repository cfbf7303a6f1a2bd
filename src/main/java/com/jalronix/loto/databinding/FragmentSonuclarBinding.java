/*
 * Gives typed access to four views of R.layout.fragment_sonuclar. inflate builds the tree and
 * passes it to bind, which looks each view up by id in a fixed order and throws naming the first
 * missing id, so a returned binding holds no null field.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.android.gms.ads.AdView;

import org.angmarch.views.NiceSpinner;

public final class FragmentSonuclarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * Filled from R.id.compactcalendar_view, so the field name differs from the id name; renaming
   * either one means updating bind.
   */
  @NonNull
  public final CompactCalendarView compactcalendarView;

  @NonNull
  public final NiceSpinner spinnerCekilisSonuclariLotoTuru;

  @NonNull
  public final TextView textViewAy;

  private FragmentSonuclarBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull CompactCalendarView compactcalendarView,
      @NonNull NiceSpinner spinnerCekilisSonuclariLotoTuru, @NonNull TextView textViewAy) {
    this.rootView = rootView;
    this.adView = adView;
    this.compactcalendarView = compactcalendarView;
    this.spinnerCekilisSonuclariLotoTuru = spinnerCekilisSonuclariLotoTuru;
    this.textViewAy = textViewAy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonuclarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonuclarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own root, and a non-null parent only supplies
    // LayoutParams unless attachToParent adds the view below. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_sonuclar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonuclarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // adView is checked first, so if it and a later view are both missing, the message names
      // adView.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.compactcalendar_view;
      CompactCalendarView compactcalendarView = ViewBindings.findChildViewById(rootView, id);
      if (compactcalendarView == null) {
        break missingId;
      }

      id = R.id.spinnerCekilisSonuclariLotoTuru;
      NiceSpinner spinnerCekilisSonuclariLotoTuru = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCekilisSonuclariLotoTuru == null) {
        break missingId;
      }

      id = R.id.textViewAy;
      TextView textViewAy = ViewBindings.findChildViewById(rootView, id);
      if (textViewAy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and this happens
      // only after all four lookups have passed.
      return new FragmentSonuclarBinding((ConstraintLayout) rootView, adView, compactcalendarView,
          spinnerCekilisSonuclariLotoTuru, textViewAy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
