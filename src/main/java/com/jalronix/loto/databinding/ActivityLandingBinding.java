/*
 * Binds layout activity_landing, whose root is a ConstraintLayout, to a ProgressBar and a
 * TextView. Both inflate variants end in bind, which checks the two ids in order and throws
 * NullPointerException naming the first one missing, so a returned binding never holds a null
 * field.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;

public final class ActivityLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarLanding;

  @NonNull
  public final TextView textViewProgress;

  private ActivityLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarLanding, @NonNull TextView textViewProgress) {
    this.rootView = rootView;
    this.progressBarLanding = progressBarLanding;
    this.textViewProgress = textViewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate addView call that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingBinding bind(@NonNull View rootView) {
    int id;
    // id carries the last attempted lookup out of the block: a missing progressBarLanding stops
    // before textViewProgress is looked up, while a missing textViewProgress reports
    // R.id.textViewProgress.
    missingId: {
      id = R.id.progressBarLanding;
      ProgressBar progressBarLanding = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLanding == null) {
        break missingId;
      }

      id = R.id.textViewProgress;
      TextView textViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgress == null) {
        break missingId;
      }

      // Both views were found; the root must itself be a ConstraintLayout for this cast.
      return new ActivityLandingBinding((ConstraintLayout) rootView, progressBarLanding,
          textViewProgress);
    }
    // The resource name of the failed id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
