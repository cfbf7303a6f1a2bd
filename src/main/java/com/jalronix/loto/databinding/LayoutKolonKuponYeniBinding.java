package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;

public final class LayoutKolonKuponYeniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonKolonSil;

  @NonNull
  public final TextView textViewKolon;

  private LayoutKolonKuponYeniBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonKolonSil, @NonNull TextView textViewKolon) {
    this.rootView = rootView;
    this.buttonKolonSil = buttonKolonSil;
    this.textViewKolon = textViewKolon;
  }

  /**
   * Returns the same ConstraintLayout that bind cast and stored, which is the top of the inflated
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKolonKuponYeniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKolonKuponYeniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_kolon_kupon_yeni, parent, false);
    // Reached only after the root was inflated unattached. With attachToParent true, addView puts
    // the root at the end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKolonKuponYeniBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With two lookups, id ends as R.id.buttonKolonSil if the button is missing, and as
    // R.id.textViewKolon if only the text view is missing. That id is the one the exception below
    // names.
    missingId: {
      id = R.id.buttonKolonSil;
      ImageButton buttonKolonSil = ViewBindings.findChildViewById(rootView, id);
      if (buttonKolonSil == null) {
        break missingId;
      }

      id = R.id.textViewKolon;
      TextView textViewKolon = ViewBindings.findChildViewById(rootView, id);
      if (textViewKolon == null) {
        break missingId;
      }

      return new LayoutKolonKuponYeniBinding((ConstraintLayout) rootView, buttonKolonSil,
          textViewKolon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
