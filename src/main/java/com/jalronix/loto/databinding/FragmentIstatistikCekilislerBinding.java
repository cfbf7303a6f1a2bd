/*
 * Binds layout fragment_istatistik_cekilisler, rooted in a ConstraintLayout, to a MaterialButton
 * and a RecyclerView. Both inflate variants end in bind, which looks up
 * buttonIstatistikTumCekilisler and then recylerViewIstatistikCekilisler and throws on the first
 * missing one, so a returned binding always has both. The binding holds only references; it sets
 * no adapter or click listener.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentIstatistikCekilislerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonIstatistikTumCekilisler;

  @NonNull
  public final RecyclerView recylerViewIstatistikCekilisler;

  private FragmentIstatistikCekilislerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonIstatistikTumCekilisler,
      @NonNull RecyclerView recylerViewIstatistikCekilisler) {
    this.rootView = rootView;
    this.buttonIstatistikTumCekilisler = buttonIstatistikTumCekilisler;
    this.recylerViewIstatistikCekilisler = recylerViewIstatistikCekilisler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIstatistikCekilislerBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant with no parent: no container layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIstatistikCekilislerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; attaching, if
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_istatistik_cekilisler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIstatistikCekilislerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break the id names the view that was missing;
    // e.g. a missing button stops the block before the RecyclerView is looked up.
    missingId: {
      id = R.id.buttonIstatistikTumCekilisler;
      MaterialButton buttonIstatistikTumCekilisler = ViewBindings.findChildViewById(rootView, id);
      if (buttonIstatistikTumCekilisler == null) {
        break missingId;
      }

      id = R.id.recylerViewIstatistikCekilisler;
      RecyclerView recylerViewIstatistikCekilisler = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewIstatistikCekilisler == null) {
        break missingId;
      }

      // Reached only with both views present; the cast requires a ConstraintLayout root.
      return new FragmentIstatistikCekilislerBinding((ConstraintLayout) rootView,
          buttonIstatistikTumCekilisler, recylerViewIstatistikCekilisler);
    }
    // The failing id's resource name is added to the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
