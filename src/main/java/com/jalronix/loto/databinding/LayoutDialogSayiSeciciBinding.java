/*
 * Binds the layout_dialog_sayi_secici layout, whose ConstraintLayout root holds eleven required
 * child views. These are: a delete image button, cancel and confirm buttons, three
 * MaterialButtons, a MaterialButtonToggleGroup, two FlexboxLayouts, a FrameLayout and a title
 * TextView. Both inflate overloads create the tree and pass it to bind. bind resolves every child
 * in the order the fields are declared, and any absent id ends binding with an exception naming
 * it. The resulting instance exposes each view as a public final field pointing into that one
 * tree.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class LayoutDialogSayiSeciciBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonDeleteKolon;

  @NonNull
  public final Button buttonDialogSayiSeciciIptal;

  @NonNull
  public final Button buttonDialogSayiSeciciTamam;

  @NonNull
  public final MaterialButton buttonSayiSecimSwitchSayilar;

  @NonNull
  public final MaterialButton buttonSayiSecimSwitchSayilarEkstra;

  @NonNull
  public final MaterialButton buttonSayiSecimSwitchSayilarSuperstar;

  /**
   * Its type is MaterialButtonToggleGroup; nothing in this class links it to the three
   * MaterialButton fields above, each of which is looked up on its own.
   */
  @NonNull
  public final MaterialButtonToggleGroup groupSayiSecimSwitch;

  /**
   * Two separate FlexboxLayout containers are kept, this one and layoutSayilar, each resolved by
   * its own id.
   */
  @NonNull
  public final FlexboxLayout layoutEkstraSayilar;

  @NonNull
  public final FrameLayout layoutLine;

  @NonNull
  public final FlexboxLayout layoutSayilar;

  @NonNull
  public final TextView textViewTitle;

  private LayoutDialogSayiSeciciBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonDeleteKolon, @NonNull Button buttonDialogSayiSeciciIptal,
      @NonNull Button buttonDialogSayiSeciciTamam,
      @NonNull MaterialButton buttonSayiSecimSwitchSayilar,
      @NonNull MaterialButton buttonSayiSecimSwitchSayilarEkstra,
      @NonNull MaterialButton buttonSayiSecimSwitchSayilarSuperstar,
      @NonNull MaterialButtonToggleGroup groupSayiSecimSwitch,
      @NonNull FlexboxLayout layoutEkstraSayilar, @NonNull FrameLayout layoutLine,
      @NonNull FlexboxLayout layoutSayilar, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonDeleteKolon = buttonDeleteKolon;
    this.buttonDialogSayiSeciciIptal = buttonDialogSayiSeciciIptal;
    this.buttonDialogSayiSeciciTamam = buttonDialogSayiSeciciTamam;
    this.buttonSayiSecimSwitchSayilar = buttonSayiSecimSwitchSayilar;
    this.buttonSayiSecimSwitchSayilarEkstra = buttonSayiSecimSwitchSayilarEkstra;
    this.buttonSayiSecimSwitchSayilarSuperstar = buttonSayiSecimSwitchSayilarSuperstar;
    this.groupSayiSecimSwitch = groupSayiSecimSwitch;
    this.layoutEkstraSayilar = layoutEkstraSayilar;
    this.layoutLine = layoutLine;
    this.layoutSayilar = layoutSayilar;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSayiSeciciBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSayiSeciciBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: the parent only supplies layout parameters, and
    // addView runs just when attachToParent is true. Passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_dialog_sayi_secici, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSayiSeciciBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups share one exit. id is overwritten before each lookup, so at a break it
    // still holds the failing one. For example, if layoutLine is absent, the first eight lookups
    // succeed, the ninth breaks, and the exception names layoutLine. layoutSayilar and
    // textViewTitle are then never looked up.
    missingId: {
      id = R.id.buttonDeleteKolon;
      ImageButton buttonDeleteKolon = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteKolon == null) {
        break missingId;
      }

      id = R.id.buttonDialogSayiSeciciIptal;
      Button buttonDialogSayiSeciciIptal = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogSayiSeciciIptal == null) {
        break missingId;
      }

      id = R.id.buttonDialogSayiSeciciTamam;
      Button buttonDialogSayiSeciciTamam = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogSayiSeciciTamam == null) {
        break missingId;
      }

      id = R.id.buttonSayiSecimSwitchSayilar;
      MaterialButton buttonSayiSecimSwitchSayilar = ViewBindings.findChildViewById(rootView, id);
      if (buttonSayiSecimSwitchSayilar == null) {
        break missingId;
      }

      id = R.id.buttonSayiSecimSwitchSayilarEkstra;
      // Each lookup returns its result typed as the local variable's declared type. A view of
      // another class under this id would throw ClassCastException at the assignment rather than
      // take the missing-view path.
      MaterialButton buttonSayiSecimSwitchSayilarEkstra = ViewBindings.findChildViewById(rootView, id);
      if (buttonSayiSecimSwitchSayilarEkstra == null) {
        break missingId;
      }

      id = R.id.buttonSayiSecimSwitchSayilarSuperstar;
      MaterialButton buttonSayiSecimSwitchSayilarSuperstar = ViewBindings.findChildViewById(rootView, id);
      if (buttonSayiSecimSwitchSayilarSuperstar == null) {
        break missingId;
      }

      id = R.id.groupSayiSecimSwitch;
      MaterialButtonToggleGroup groupSayiSecimSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSayiSecimSwitch == null) {
        break missingId;
      }

      id = R.id.layoutEkstraSayilar;
      FlexboxLayout layoutEkstraSayilar = ViewBindings.findChildViewById(rootView, id);
      if (layoutEkstraSayilar == null) {
        break missingId;
      }

      id = R.id.layoutLine;
      FrameLayout layoutLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layoutSayilar;
      FlexboxLayout layoutSayilar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSayilar == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutDialogSayiSeciciBinding((ConstraintLayout) rootView, buttonDeleteKolon,
          buttonDialogSayiSeciciIptal, buttonDialogSayiSeciciTamam, buttonSayiSecimSwitchSayilar,
          buttonSayiSecimSwitchSayilarEkstra, buttonSayiSecimSwitchSayilarSuperstar,
          groupSayiSecimSwitch, layoutEkstraSayilar, layoutLine, layoutSayilar, textViewTitle);
    }
    // getResourceName turns the stored int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
