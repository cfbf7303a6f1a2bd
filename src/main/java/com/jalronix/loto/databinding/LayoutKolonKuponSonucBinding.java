package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutKolonKuponSonucBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayoutKolonSayilari;

  @NonNull
  public final ImageView imageViewKuponSonucKolonKazanc;

  @NonNull
  public final TextView textViewKuponSonucKolonKazanc;

  /**
   * Private, so instances only come from bind, which has already checked each argument for null.
   */
  private LayoutKolonKuponSonucBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxLayoutKolonSayilari,
      @NonNull ImageView imageViewKuponSonucKolonKazanc,
      @NonNull TextView textViewKuponSonucKolonKazanc) {
    this.rootView = rootView;
    this.flexboxLayoutKolonSayilari = flexboxLayoutKolonSayilari;
    this.imageViewKuponSonucKolonKazanc = imageViewKuponSonucKolonKazanc;
    this.textViewKuponSonucKolonKazanc = textViewKuponSonucKolonKazanc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKolonKuponSonucBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKolonKuponSonucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while supplying parent lets the inflater give the root the parent's layout
    // parameters without adding it. The addView below attaches the root only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_kolon_kupon_sonuc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKolonKuponSonucBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Views are checked in the order flexboxLayoutKolonSayilari, imageViewKuponSonucKolonKazanc,
      // textViewKuponSonucKolonKazanc. The first missing one ends the search and is the only one
      // reported.
      id = R.id.flexboxLayoutKolonSayilari;
      FlexboxLayout flexboxLayoutKolonSayilari = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayoutKolonSayilari == null) {
        break missingId;
      }

      id = R.id.imageViewKuponSonucKolonKazanc;
      ImageView imageViewKuponSonucKolonKazanc = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKuponSonucKolonKazanc == null) {
        break missingId;
      }

      id = R.id.textViewKuponSonucKolonKazanc;
      TextView textViewKuponSonucKolonKazanc = ViewBindings.findChildViewById(rootView, id);
      if (textViewKuponSonucKolonKazanc == null) {
        break missingId;
      }

      return new LayoutKolonKuponSonucBinding((ConstraintLayout) rootView,
          flexboxLayoutKolonSayilari, imageViewKuponSonucKolonKazanc, textViewKuponSonucKolonKazanc);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // text; for example, the name ends in id/imageViewKuponSonucKolonKazanc when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
