/*
 * Binds the layout_dialog_bildirim_intro layout, a LinearLayout holding an image and a text view.
 * The inflate overloads inflate it and pass the root to bind. bind requires both children and
 * throws naming the first one absent. The ids it looks up match those of the shake intro binding,
 * though the layout it inflates is a different one.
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

public final class LayoutDialogBildirimIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewShakeIntro;

  @NonNull
  public final TextView textViewShakeIntro;

  private LayoutDialogBildirimIntroBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewShakeIntro, @NonNull TextView textViewShakeIntro) {
    this.rootView = rootView;
    this.imageViewShakeIntro = imageViewShakeIntro;
    this.textViewShakeIntro = textViewShakeIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBildirimIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBildirimIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout parameters, and addView
    // below does the attaching when asked. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_bildirim_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBildirimIntroBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup, leaving id set to the view
    // that was not found. The image is checked before the text, so if both are absent the message
    // names the image.
    missingId: {
      id = R.id.imageViewShakeIntro;
      ImageView imageViewShakeIntro = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShakeIntro == null) {
        break missingId;
      }

      id = R.id.textViewShakeIntro;
      TextView textViewShakeIntro = ViewBindings.findChildViewById(rootView, id);
      if (textViewShakeIntro == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both lookups
      // have passed.
      return new LayoutDialogBildirimIntroBinding((LinearLayout) rootView, imageViewShakeIntro,
          textViewShakeIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
