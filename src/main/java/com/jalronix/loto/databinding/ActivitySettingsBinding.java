/*
 * Binds layout activity_settings, rooted in a LinearLayout, to the FrameLayout settings and the
 * Toolbar toolbarSettings. inflate delegates to bind, which looks up settings and then
 * toolbarSettings and throws NullPointerException on the first one missing, so both fields of a
 * returned binding are non-null.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final Toolbar toolbarSettings;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout settings,
      @NonNull Toolbar toolbarSettings) {
    this.rootView = rootView;
    this.settings = settings;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it separately, and only when
    // asked.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // If settings is missing, the block breaks before toolbarSettings is looked up, so the message
    // always names the first missing view.
    missingId: {
      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.toolbarSettings;
      Toolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout, matching getRoot's return type.
      return new ActivitySettingsBinding((LinearLayout) rootView, settings, toolbarSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
