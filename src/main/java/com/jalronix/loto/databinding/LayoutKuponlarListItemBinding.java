package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutKuponlarListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutKuponlarItem;

  @NonNull
  public final ImageView imageViewDot;

  @NonNull
  public final ImageView imageViewKuponDurum;

  @NonNull
  public final CircleImageView imageViewLoto;

  @NonNull
  public final RelativeLayout layoutKuponlarIcon;

  @NonNull
  public final TextView textViewCekilisTarihi;

  @NonNull
  public final TextView textViewKuponDurum;

  @NonNull
  public final TextView textViewKuponRakamlarBirSatir;

  /**
   * Receives the eight children in the same order bind finds them. Keeping that order matched
   * matters because several parameters share a type, so a swap would still compile.
   */
  private LayoutKuponlarListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutKuponlarItem, @NonNull ImageView imageViewDot,
      @NonNull ImageView imageViewKuponDurum, @NonNull CircleImageView imageViewLoto,
      @NonNull RelativeLayout layoutKuponlarIcon, @NonNull TextView textViewCekilisTarihi,
      @NonNull TextView textViewKuponDurum, @NonNull TextView textViewKuponRakamlarBirSatir) {
    this.rootView = rootView;
    this.constraintLayoutKuponlarItem = constraintLayoutKuponlarItem;
    this.imageViewDot = imageViewDot;
    this.imageViewKuponDurum = imageViewKuponDurum;
    this.imageViewLoto = imageViewLoto;
    this.layoutKuponlarIcon = layoutKuponlarIcon;
    this.textViewCekilisTarihi = textViewCekilisTarihi;
    this.textViewKuponDurum = textViewKuponDurum;
    this.textViewKuponRakamlarBirSatir = textViewKuponRakamlarBirSatir;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKuponlarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root has no layout parameters
    // until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKuponlarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false whatever attachToParent says, so the root is attached at most
    // once, by addView below.
    View root = inflater.inflate(R.layout.layout_kuponlar_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKuponlarListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one shared error path. Reaching the return at
    // the end of the block means all eight views were found.
    missingId: {
      id = R.id.constraintLayoutKuponlarItem;
      ConstraintLayout constraintLayoutKuponlarItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutKuponlarItem == null) {
        break missingId;
      }

      id = R.id.imageViewDot;
      ImageView imageViewDot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDot == null) {
        break missingId;
      }

      id = R.id.imageViewKuponDurum;
      ImageView imageViewKuponDurum = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKuponDurum == null) {
        break missingId;
      }

      id = R.id.imageViewLoto;
      // Typed as CircleImageView, so the view with this id must be that class or a subclass;
      // otherwise the assignment throws a ClassCastException.
      CircleImageView imageViewLoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoto == null) {
        break missingId;
      }

      id = R.id.layoutKuponlarIcon;
      RelativeLayout layoutKuponlarIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutKuponlarIcon == null) {
        break missingId;
      }

      id = R.id.textViewCekilisTarihi;
      TextView textViewCekilisTarihi = ViewBindings.findChildViewById(rootView, id);
      if (textViewCekilisTarihi == null) {
        break missingId;
      }

      id = R.id.textViewKuponDurum;
      TextView textViewKuponDurum = ViewBindings.findChildViewById(rootView, id);
      if (textViewKuponDurum == null) {
        break missingId;
      }

      id = R.id.textViewKuponRakamlarBirSatir;
      TextView textViewKuponRakamlarBirSatir = ViewBindings.findChildViewById(rootView, id);
      if (textViewKuponRakamlarBirSatir == null) {
        break missingId;
      }

      return new LayoutKuponlarListItemBinding((LinearLayout) rootView,
          constraintLayoutKuponlarItem, imageViewDot, imageViewKuponDurum, imageViewLoto,
          layoutKuponlarIcon, textViewCekilisTarihi, textViewKuponDurum,
          textViewKuponRakamlarBirSatir);
    }
    // Example: if textViewCekilisTarihi is absent, the five earlier lookups succeed and the sixth
    // breaks out with id equal to R.id.textViewCekilisTarihi, which the NullPointerException
    // message names. The last two views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
