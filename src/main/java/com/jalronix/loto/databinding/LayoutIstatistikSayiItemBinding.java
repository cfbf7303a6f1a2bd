/*
 * Wraps an inflated R.layout.layout_istatistik_sayi_item view tree so callers reach its three
 * TextViews through final fields instead of repeated lookups. A caller either inflates the layout
 * with an inflate overload or hands an existing view to bind. Both paths end in bind, which finds
 * every child by id and builds the instance.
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

public final class LayoutIstatistikSayiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewIstatistikDetay1;

  @NonNull
  public final TextView textViewIstatistikDetay2;

  @NonNull
  public final TextView textViewIstatistikSayi;

  private LayoutIstatistikSayiItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewIstatistikDetay1, @NonNull TextView textViewIstatistikDetay2,
      @NonNull TextView textViewIstatistikSayi) {
    this.rootView = rootView;
    this.textViewIstatistikDetay1 = textViewIstatistikDetay1;
    this.textViewIstatistikDetay2 = textViewIstatistikDetay2;
    this.textViewIstatistikSayi = textViewIstatistikSayi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIstatistikSayiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIstatistikSayiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach the root. A non-null parent only supplies layout
    // parameters for the root, and attachment, when asked for, happens in the next step through
    // addView.
    View root = inflater.inflate(R.layout.layout_istatistik_sayi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIstatistikSayiItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id naming the first
    // view, in this order, that was not found.
    missingId: {
      id = R.id.textViewIstatistikDetay1;
      TextView textViewIstatistikDetay1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewIstatistikDetay1 == null) {
        break missingId;
      }

      id = R.id.textViewIstatistikDetay2;
      TextView textViewIstatistikDetay2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewIstatistikDetay2 == null) {
        break missingId;
      }

      id = R.id.textViewIstatistikSayi;
      TextView textViewIstatistikSayi = ViewBindings.findChildViewById(rootView, id);
      if (textViewIstatistikSayi == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new LayoutIstatistikSayiItemBinding((LinearLayout) rootView, textViewIstatistikDetay1,
          textViewIstatistikDetay2, textViewIstatistikSayi);
    }
    // Example: if textViewIstatistikDetay1 and textViewIstatistikDetay2 are found but
    // textViewIstatistikSayi is not, id still holds R.id.textViewIstatistikSayi and the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
