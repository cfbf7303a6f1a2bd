/*
 * Gives typed access to one result page: a MaterialButton, three ImageViews and four TextViews
 * under a LinearLayout root. inflate builds the layout and hands its root to bind. bind finds the
 * eight views by ID in a fixed order and throws with the name of the first one missing. The
 * private constructor then stores them for callers to fill in.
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
import com.google.android.material.button.MaterialButton;

/**
 * Binding for R.layout.fragment_kupon_tara_sonuc: one scanned coupon result page under a
 * LinearLayout root.
 */
public final class FragmentKuponTaraSonucBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts it to LinearLayout, so a layout with another
   * root class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only button on the page; this binding sets no click listener on it.
   */
  @NonNull
  public final MaterialButton buttonKuponTaraSonucCekiliseGit;

  @NonNull
  public final ImageView imageViewKuponSonuc;

  /**
   * Required like every other view. Lookup by ID finds a view whatever its visibility, so a hidden
   * image still binds, but one removed from the layout makes bind throw.
   */
  @NonNull
  public final ImageView imageViewKuponSonucConfetti;

  @NonNull
  public final ImageView imageViewKuponSonucLotoTuru;

  @NonNull
  public final TextView textViewKuponSonuc;

  @NonNull
  public final TextView textViewKuponSonucPara;

  @NonNull
  public final TextView textViewKuponSonucTarih;

  @NonNull
  public final TextView textViewKuponSonucTitle;

  /**
   * Private, so instances come only from bind, with all eight views non-null.
   */
  private FragmentKuponTaraSonucBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonKuponTaraSonucCekiliseGit,
      @NonNull ImageView imageViewKuponSonuc, @NonNull ImageView imageViewKuponSonucConfetti,
      @NonNull ImageView imageViewKuponSonucLotoTuru, @NonNull TextView textViewKuponSonuc,
      @NonNull TextView textViewKuponSonucPara, @NonNull TextView textViewKuponSonucTarih,
      @NonNull TextView textViewKuponSonucTitle) {
    this.rootView = rootView;
    this.buttonKuponTaraSonucCekiliseGit = buttonKuponTaraSonucCekiliseGit;
    this.imageViewKuponSonuc = imageViewKuponSonuc;
    this.imageViewKuponSonucConfetti = imageViewKuponSonucConfetti;
    this.imageViewKuponSonucLotoTuru = imageViewKuponSonucLotoTuru;
    this.textViewKuponSonuc = textViewKuponSonuc;
    this.textViewKuponSonucPara = textViewKuponSonucPara;
    this.textViewKuponSonucTarih = textViewKuponSonucTarih;
    this.textViewKuponSonucTitle = textViewKuponSonucTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKuponTaraSonucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKuponTaraSonucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the page root itself is returned and handed to bind.
    View root = inflater.inflate(R.layout.fragment_kupon_tara_sonuc, parent, false);
    // Attaches by hand; with attachToParent true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKuponTaraSonucBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      // The button is checked first; with several views missing, only the first in this order is
      // reported.
      id = R.id.buttonKuponTaraSonucCekiliseGit;
      MaterialButton buttonKuponTaraSonucCekiliseGit = ViewBindings.findChildViewById(rootView, id);
      if (buttonKuponTaraSonucCekiliseGit == null) {
        break missingId;
      }

      id = R.id.imageViewKuponSonuc;
      ImageView imageViewKuponSonuc = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKuponSonuc == null) {
        break missingId;
      }

      id = R.id.imageViewKuponSonucConfetti;
      ImageView imageViewKuponSonucConfetti = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKuponSonucConfetti == null) {
        break missingId;
      }

      id = R.id.imageViewKuponSonucLotoTuru;
      ImageView imageViewKuponSonucLotoTuru = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKuponSonucLotoTuru == null) {
        break missingId;
      }

      id = R.id.textViewKuponSonuc;
      TextView textViewKuponSonuc = ViewBindings.findChildViewById(rootView, id);
      if (textViewKuponSonuc == null) {
        break missingId;
      }

      id = R.id.textViewKuponSonucPara;
      TextView textViewKuponSonucPara = ViewBindings.findChildViewById(rootView, id);
      if (textViewKuponSonucPara == null) {
        break missingId;
      }

      id = R.id.textViewKuponSonucTarih;
      TextView textViewKuponSonucTarih = ViewBindings.findChildViewById(rootView, id);
      if (textViewKuponSonucTarih == null) {
        break missingId;
      }

      id = R.id.textViewKuponSonucTitle;
      // The title is checked last, so it is reported only when the seven views before it were all
      // found.
      TextView textViewKuponSonucTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewKuponSonucTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentKuponTaraSonucBinding((LinearLayout) rootView,
          buttonKuponTaraSonucCekiliseGit, imageViewKuponSonuc, imageViewKuponSonucConfetti,
          imageViewKuponSonucLotoTuru, textViewKuponSonuc, textViewKuponSonucPara,
          textViewKuponSonucTarih, textViewKuponSonucTitle);
    }
    // getResourceName gives the full resource name of the missing ID, or throws
    // Resources.NotFoundException when the ID has none.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name instead of a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
