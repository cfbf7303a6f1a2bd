/*
 * Binds layout activity_main, rooted in a CoordinatorLayout, to a BottomAppBar, a
 * FloatingActionButton and the FrameLayout mainFrame. Both inflate variants delegate to bind,
 * which checks the three ids in the order bottomAppBar, fabKuponTara, mainFrame and throws
 * NullPointerException naming the first one absent. getRoot returns the root typed as
 * CoordinatorLayout, so callers get its concrete type without a cast.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final FloatingActionButton fabKuponTara;

  @NonNull
  public final FrameLayout mainFrame;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull FloatingActionButton fabKuponTara,
      @NonNull FrameLayout mainFrame) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.fabKuponTara = fabKuponTara;
    this.mainFrame = mainFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; the parent, if any,
    // only shapes its layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // If fabKuponTara is missing, the block exits with id already set to R.id.fabKuponTara, and
    // mainFrame is never looked up.
    missingId: {
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.fabKuponTara;
      FloatingActionButton fabKuponTara = ViewBindings.findChildViewById(rootView, id);
      if (fabKuponTara == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      // The cast needs the root view to be a CoordinatorLayout, matching the type getRoot returns.
      return new ActivityMainBinding((CoordinatorLayout) rootView, bottomAppBar, fabKuponTara,
          mainFrame);
    }
    // getResourceName turns the failed id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
