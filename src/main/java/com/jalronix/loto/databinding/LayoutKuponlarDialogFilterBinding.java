package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;

import org.angmarch.views.NiceSpinner;

public final class LayoutKuponlarDialogFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxTumLotolar;

  @NonNull
  public final FrameLayout checkBoxTumLotolarFrame;

  @NonNull
  public final NiceSpinner spinnerKuponlarLoto;

  @NonNull
  public final NiceSpinner spinnerKuponlarSonuc;

  @NonNull
  public final TextView textViewKuponlarDialogLoto;

  @NonNull
  public final TextView textViewKuponlarDialogSonuc;

  /**
   * Takes the root and all six children in field order. Only bind calls it, after each argument
   * has been checked for null.
   */
  private LayoutKuponlarDialogFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxTumLotolar, @NonNull FrameLayout checkBoxTumLotolarFrame,
      @NonNull NiceSpinner spinnerKuponlarLoto, @NonNull NiceSpinner spinnerKuponlarSonuc,
      @NonNull TextView textViewKuponlarDialogLoto,
      @NonNull TextView textViewKuponlarDialogSonuc) {
    this.rootView = rootView;
    this.checkBoxTumLotolar = checkBoxTumLotolar;
    this.checkBoxTumLotolarFrame = checkBoxTumLotolarFrame;
    this.spinnerKuponlarLoto = spinnerKuponlarLoto;
    this.spinnerKuponlarSonuc = spinnerKuponlarSonuc;
    this.textViewKuponlarDialogLoto = textViewKuponlarDialogLoto;
    this.textViewKuponlarDialogSonuc = textViewKuponlarDialogSonuc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKuponlarDialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKuponlarDialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent is used only so the root receives matching
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_kuponlar_dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKuponlarDialogFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in declaration order. id is overwritten before each one, so after a
    // break it names the view that was not found rather than one found earlier.
    missingId: {
      id = R.id.checkBoxTumLotolar;
      CheckBox checkBoxTumLotolar = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTumLotolar == null) {
        break missingId;
      }

      id = R.id.checkBoxTumLotolarFrame;
      FrameLayout checkBoxTumLotolarFrame = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTumLotolarFrame == null) {
        break missingId;
      }

      id = R.id.spinnerKuponlarLoto;
      // findChildViewById is generic, so its result is cast to NiceSpinner on assignment. A view
      // with this id but of another class throws a ClassCastException here instead of reaching the
      // null check.
      NiceSpinner spinnerKuponlarLoto = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKuponlarLoto == null) {
        break missingId;
      }

      id = R.id.spinnerKuponlarSonuc;
      NiceSpinner spinnerKuponlarSonuc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKuponlarSonuc == null) {
        break missingId;
      }

      id = R.id.textViewKuponlarDialogLoto;
      TextView textViewKuponlarDialogLoto = ViewBindings.findChildViewById(rootView, id);
      if (textViewKuponlarDialogLoto == null) {
        break missingId;
      }

      id = R.id.textViewKuponlarDialogSonuc;
      TextView textViewKuponlarDialogSonuc = ViewBindings.findChildViewById(rootView, id);
      if (textViewKuponlarDialogSonuc == null) {
        break missingId;
      }

      return new LayoutKuponlarDialogFilterBinding((ConstraintLayout) rootView, checkBoxTumLotolar,
          checkBoxTumLotolarFrame, spinnerKuponlarLoto, spinnerKuponlarSonuc,
          textViewKuponlarDialogLoto, textViewKuponlarDialogSonuc);
    }
    // Example: if the layout lacked spinnerKuponlarSonuc, the first three lookups succeed and id
    // is left at R.id.spinnerKuponlarSonuc. The message names that id even if the two TextViews
    // after it are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
