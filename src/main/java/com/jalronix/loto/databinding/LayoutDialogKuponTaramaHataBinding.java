/*
 * Binds the layout_dialog_kupon_tarama_hata layout, which exposes no child views, only its
 * LinearLayout root through getRoot. inflate builds the tree and bind wraps the root.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalronix.loto.R;

public final class LayoutDialogKuponTaramaHataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutDialogKuponTaramaHataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogKuponTaramaHataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogKuponTaramaHataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_kupon_tarama_hata, parent, false);
    // The parent may be null only while attachToParent is false, because attaching is done here by
    // hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogKuponTaramaHataBinding bind(@NonNull View rootView) {
    // With no child lookups, an explicit null check is the only validation. A null root fails with
    // a NullPointerException whose message is "rootView", and a root that is not a LinearLayout
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDialogKuponTaramaHataBinding((LinearLayout) rootView);
  }
}
