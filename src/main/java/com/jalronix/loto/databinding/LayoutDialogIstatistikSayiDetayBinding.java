/*
 * Binds the layout_dialog_istatistik_sayi_detay layout: a LinearLayout root, one nested
 * LinearLayout and five TextViews. inflate builds the tree and defers to bind. bind resolves all
 * six children by id in declaration order and stops at the first missing one, throwing a
 * NullPointerException that carries its resource name. Callers read and write the views through
 * the public final fields, which all refer into the single inflated tree. getRoot gives the
 * container to place in a dialog or parent.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;

public final class LayoutDialogIstatistikSayiDetayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested container rather than a text view; it is looked up and cast as a LinearLayout, so a
   * different view type under this id fails at the assignment in bind.
   */
  @NonNull
  public final LinearLayout layoutIstatistikSayiDetayBeraber;

  @NonNull
  public final TextView textViewIstatistikSayiDetayBeraber;

  @NonNull
  public final TextView textViewIstatistikSayiDetayEnSon;

  @NonNull
  public final TextView textViewIstatistikSayiDetayKacKere;

  @NonNull
  public final TextView textViewIstatistikSayiDetaySayi;

  @NonNull
  public final TextView textViewIstatistikSayiDetayUstUste;

  private LayoutDialogIstatistikSayiDetayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutIstatistikSayiDetayBeraber,
      @NonNull TextView textViewIstatistikSayiDetayBeraber,
      @NonNull TextView textViewIstatistikSayiDetayEnSon,
      @NonNull TextView textViewIstatistikSayiDetayKacKere,
      @NonNull TextView textViewIstatistikSayiDetaySayi,
      @NonNull TextView textViewIstatistikSayiDetayUstUste) {
    this.rootView = rootView;
    this.layoutIstatistikSayiDetayBeraber = layoutIstatistikSayiDetayBeraber;
    this.textViewIstatistikSayiDetayBeraber = textViewIstatistikSayiDetayBeraber;
    this.textViewIstatistikSayiDetayEnSon = textViewIstatistikSayiDetayEnSon;
    this.textViewIstatistikSayiDetayKacKere = textViewIstatistikSayiDetayKacKere;
    this.textViewIstatistikSayiDetaySayi = textViewIstatistikSayiDetaySayi;
    this.textViewIstatistikSayiDetayUstUste = textViewIstatistikSayiDetayUstUste;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogIstatistikSayiDetayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogIstatistikSayiDetayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false keeps its layout parameters without adding the
    // view. addView below then attaches only when attachToParent is true, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_istatistik_sayi_detay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogIstatistikSayiDetayBinding bind(@NonNull View rootView) {
    // Six lookups run one after another, each storing its id first. A break therefore leaves id at
    // the view that was missing. For example, if only the "en son" text view is absent, the first
    // two succeed, the third breaks, and the message names textViewIstatistikSayiDetayEnSon.
    int id;
    missingId: {
      id = R.id.layoutIstatistikSayiDetayBeraber;
      LinearLayout layoutIstatistikSayiDetayBeraber = ViewBindings.findChildViewById(rootView, id);
      if (layoutIstatistikSayiDetayBeraber == null) {
        break missingId;
      }

      id = R.id.textViewIstatistikSayiDetayBeraber;
      TextView textViewIstatistikSayiDetayBeraber = ViewBindings.findChildViewById(rootView, id);
      if (textViewIstatistikSayiDetayBeraber == null) {
        break missingId;
      }

      id = R.id.textViewIstatistikSayiDetayEnSon;
      TextView textViewIstatistikSayiDetayEnSon = ViewBindings.findChildViewById(rootView, id);
      if (textViewIstatistikSayiDetayEnSon == null) {
        break missingId;
      }

      id = R.id.textViewIstatistikSayiDetayKacKere;
      TextView textViewIstatistikSayiDetayKacKere = ViewBindings.findChildViewById(rootView, id);
      if (textViewIstatistikSayiDetayKacKere == null) {
        break missingId;
      }

      id = R.id.textViewIstatistikSayiDetaySayi;
      TextView textViewIstatistikSayiDetaySayi = ViewBindings.findChildViewById(rootView, id);
      if (textViewIstatistikSayiDetaySayi == null) {
        break missingId;
      }

      id = R.id.textViewIstatistikSayiDetayUstUste;
      TextView textViewIstatistikSayiDetayUstUste = ViewBindings.findChildViewById(rootView, id);
      if (textViewIstatistikSayiDetayUstUste == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new LayoutDialogIstatistikSayiDetayBinding((LinearLayout) rootView,
          layoutIstatistikSayiDetayBeraber, textViewIstatistikSayiDetayBeraber,
          textViewIstatistikSayiDetayEnSon, textViewIstatistikSayiDetayKacKere,
          textViewIstatistikSayiDetaySayi, textViewIstatistikSayiDetayUstUste);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
