/*
 * Binds the layout_dialog_mp_sorgula layout: a LinearLayout root holding a single
 * TextInputEditText. The inflate overloads create the tree and bind looks up that one field. bind
 * throws with the field's resource name if it is absent.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.google.android.material.textfield.TextInputEditText;

public final class LayoutDialogMpSorgulaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editTextBiletNo;

  private LayoutDialogMpSorgulaBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editTextBiletNo) {
    this.rootView = rootView;
    this.editTextBiletNo = editTextBiletNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMpSorgulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMpSorgulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.layout_dialog_mp_sorgula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMpSorgulaBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out through the block's end is a missing editTextBiletNo,
    // so the message always names that id.
    missingId: {
      id = R.id.editTextBiletNo;
      TextInputEditText editTextBiletNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextBiletNo == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new LayoutDialogMpSorgulaBinding((LinearLayout) rootView, editTextBiletNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
