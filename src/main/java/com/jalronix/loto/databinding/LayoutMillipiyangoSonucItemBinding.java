/*
 * Wraps an inflated layout_millipiyango_sonuc_item view tree in typed references to its
 * LinearLayout root and five child views looked up by ID: an ExpansionHeader, an ExpansionLayout,
 * a FlexboxLayout, an ImageView and a TextView. Both inflate overloads end in bind, which checks
 * the children in a fixed order and either returns a binding with every field set or throws, so no
 * partly filled instance is ever handed out.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutMillipiyangoSonucItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpansionHeader expansionHeader;

  @NonNull
  public final ExpansionLayout expansionLayoutMPSonuc;

  @NonNull
  public final FlexboxLayout flexboxLayoutBiletler;

  @NonNull
  public final ImageView headerIndicator;

  @NonNull
  public final TextView textViewMPSonucHeader;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null
   * there.
   */
  private LayoutMillipiyangoSonucItemBinding(@NonNull LinearLayout rootView,
      @NonNull ExpansionHeader expansionHeader, @NonNull ExpansionLayout expansionLayoutMPSonuc,
      @NonNull FlexboxLayout flexboxLayoutBiletler, @NonNull ImageView headerIndicator,
      @NonNull TextView textViewMPSonucHeader) {
    this.rootView = rootView;
    this.expansionHeader = expansionHeader;
    this.expansionLayoutMPSonuc = expansionLayoutMPSonuc;
    this.flexboxLayoutBiletler = flexboxLayoutBiletler;
    this.headerIndicator = headerIndicator;
    this.textViewMPSonucHeader = textViewMPSonucHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMillipiyangoSonucItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMillipiyangoSonucItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below, because LayoutInflater.inflate
    // returns the parent instead of the layout's own root when attaching, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.layout_millipiyango_sonuc_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMillipiyangoSonucItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the first
    // child that was not found.
    int id;
    // Every failed lookup breaks out of this block to the throw below; only a full run reaches the
    // return.
    missingId: {
      id = R.id.expansionHeader;
      ExpansionHeader expansionHeader = ViewBindings.findChildViewById(rootView, id);
      if (expansionHeader == null) {
        break missingId;
      }

      id = R.id.expansionLayoutMPSonuc;
      ExpansionLayout expansionLayoutMPSonuc = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayoutMPSonuc == null) {
        break missingId;
      }

      id = R.id.flexboxLayoutBiletler;
      FlexboxLayout flexboxLayoutBiletler = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayoutBiletler == null) {
        break missingId;
      }

      id = R.id.headerIndicator;
      ImageView headerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (headerIndicator == null) {
        break missingId;
      }

      id = R.id.textViewMPSonucHeader;
      TextView textViewMPSonucHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewMPSonucHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise a
      // ClassCastException is thrown.
      return new LayoutMillipiyangoSonucItemBinding((LinearLayout) rootView, expansionHeader,
          expansionLayoutMPSonuc, flexboxLayoutBiletler, headerIndicator, textViewMPSonucHeader);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
