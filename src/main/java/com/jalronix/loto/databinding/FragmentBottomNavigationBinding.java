/*
 * Binds layout fragment_bottom_navigation, rooted in a ConstraintLayout, to its single
 * NavigationView. With only one view to check, bind tests it directly rather than with a labeled
 * block, and throws NullPointerException with the id's resource name when it is absent.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.google.android.material.navigation.NavigationView;

public final class FragmentBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navigation;

  private FragmentBottomNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navigation) {
    this.rootView = rootView;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching happens below
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomNavigationBinding bind(@NonNull View rootView) {
    // Uses the id constant directly; no id variable is needed because there is only one lookup
    // that can fail.
    NavigationView navigation = ViewBindings.findChildViewById(rootView, R.id.navigation);
    if (navigation == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.navigation);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view must itself be a ConstraintLayout for this cast.
    return new FragmentBottomNavigationBinding((ConstraintLayout) rootView, navigation);
  }
}
