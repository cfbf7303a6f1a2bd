/*
 * Binds the layout_istatistik_cekilis_item layout: a LinearLayout root holding two TextViews.
 * inflate builds the view tree and hands it to bind. bind finds both text views by id and throws
 * with the resource name of the first one it cannot find. The two public fields and getRoot all
 * refer to the same bound tree, so each inflated layout needs its own instance.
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

public final class LayoutIstatistikCekilisItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewIstatistikCekilisSayilar;

  @NonNull
  public final TextView textViewIstatistikCekilisTarih;

  private LayoutIstatistikCekilisItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewIstatistikCekilisSayilar,
      @NonNull TextView textViewIstatistikCekilisTarih) {
    this.rootView = rootView;
    this.textViewIstatistikCekilisSayilar = textViewIstatistikCekilisSayilar;
    this.textViewIstatistikCekilisTarih = textViewIstatistikCekilisTarih;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIstatistikCekilisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIstatistikCekilisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the explicit addView below attaches when
    // asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_istatistik_cekilis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIstatistikCekilisItemBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early on the first null lookup. id then still holds that lookup's id,
    // which the code after the block turns into the exception message. If the sayilar view is
    // absent, the tarih view is never looked up.
    missingId: {
      id = R.id.textViewIstatistikCekilisSayilar;
      TextView textViewIstatistikCekilisSayilar = ViewBindings.findChildViewById(rootView, id);
      if (textViewIstatistikCekilisSayilar == null) {
        break missingId;
      }

      id = R.id.textViewIstatistikCekilisTarih;
      TextView textViewIstatistikCekilisTarih = ViewBindings.findChildViewById(rootView, id);
      if (textViewIstatistikCekilisTarih == null) {
        break missingId;
      }

      // Constructed only after both text views were found. A root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new LayoutIstatistikCekilisItemBinding((LinearLayout) rootView,
          textViewIstatistikCekilisSayilar, textViewIstatistikCekilisTarih);
    }
    // Missing views surface as NullPointerException carrying the full resource name, not as a null
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
