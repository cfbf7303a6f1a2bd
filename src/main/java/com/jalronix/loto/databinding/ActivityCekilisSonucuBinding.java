/*
 * Binds the views of the activity_cekilis_sonucu layout to typed final fields. inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up fourteen required children
 * by ID in a fixed order and stops at the first one missing, throwing with that ID's resource
 * name. Otherwise it passes the root and all fourteen children to the private constructor. Callers
 * reach the root through getRoot and the children through the public fields.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.github.florent37.expansionpanel.viewgroup.ExpansionsViewGroupLinearLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances come only from bind, so every field refers to a view already found in the tree.
 */
public final class ActivityCekilisSonucuBinding implements ViewBinding {
  /**
   * The layout root, cast to CoordinatorLayout in bind, kept private and exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field below is non-null after construction, because bind builds no object
   * when any lookup fails.
   */
  @NonNull
  public final FloatingActionButton fabCekilisSonucuVideo;

  @NonNull
  public final ImageView imageViewCekilisSonucuLoto;

  @NonNull
  public final LinearLayout layoutBilenlerSuperstar;

  @NonNull
  public final TableLayout layoutBilenlerTablosu;

  @NonNull
  public final TableLayout layoutBilenlerTablosuSuperstar;

  @NonNull
  public final LinearLayout layoutCekilisSonucuDetaylar;

  @NonNull
  public final ConstraintLayout layoutCekilisSonucuSayilar;

  @NonNull
  public final RelativeLayout layoutContainerAdViewCekilisSonucu;

  /**
   * The layout must use this library view class at this ID. A different class would fail the
   * implicit cast in bind.
   */
  @NonNull
  public final ExpansionsViewGroupLinearLayout layoutMPOduller;

  @NonNull
  public final FlexboxLayout layoutSonucRakamlar;

  @NonNull
  public final RelativeLayout layoutSonucRakamlarWrapper;

  @NonNull
  public final ScrollView scrollViewCekilisSonucu;

  @NonNull
  public final TextView textViewCekilisTarihi;

  @NonNull
  public final Toolbar toolbarCekilisSonuc;

  /**
   * Only stores the references. All lookup and checking happen in bind before this runs.
   */
  private ActivityCekilisSonucuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabCekilisSonucuVideo,
      @NonNull ImageView imageViewCekilisSonucuLoto,
      @NonNull LinearLayout layoutBilenlerSuperstar, @NonNull TableLayout layoutBilenlerTablosu,
      @NonNull TableLayout layoutBilenlerTablosuSuperstar,
      @NonNull LinearLayout layoutCekilisSonucuDetaylar,
      @NonNull ConstraintLayout layoutCekilisSonucuSayilar,
      @NonNull RelativeLayout layoutContainerAdViewCekilisSonucu,
      @NonNull ExpansionsViewGroupLinearLayout layoutMPOduller,
      @NonNull FlexboxLayout layoutSonucRakamlar, @NonNull RelativeLayout layoutSonucRakamlarWrapper,
      @NonNull ScrollView scrollViewCekilisSonucu, @NonNull TextView textViewCekilisTarihi,
      @NonNull Toolbar toolbarCekilisSonuc) {
    this.rootView = rootView;
    this.fabCekilisSonucuVideo = fabCekilisSonucuVideo;
    this.imageViewCekilisSonucuLoto = imageViewCekilisSonucuLoto;
    this.layoutBilenlerSuperstar = layoutBilenlerSuperstar;
    this.layoutBilenlerTablosu = layoutBilenlerTablosu;
    this.layoutBilenlerTablosuSuperstar = layoutBilenlerTablosuSuperstar;
    this.layoutCekilisSonucuDetaylar = layoutCekilisSonucuDetaylar;
    this.layoutCekilisSonucuSayilar = layoutCekilisSonucuSayilar;
    this.layoutContainerAdViewCekilisSonucu = layoutContainerAdViewCekilisSonucu;
    this.layoutMPOduller = layoutMPOduller;
    this.layoutSonucRakamlar = layoutSonucRakamlar;
    this.layoutSonucRakamlarWrapper = layoutSonucRakamlarWrapper;
    this.scrollViewCekilisSonucu = scrollViewCekilisSonucu;
    this.textViewCekilisTarihi = textViewCekilisTarihi;
    this.toolbarCekilisSonuc = toolbarCekilisSonuc;
  }

  /**
   * Returns the same root view that bind received, so callers can display the whole tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityCekilisSonucuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. Because binding runs after attachment, a missing
   * view throws only after the root is already in the parent.
   */
  @NonNull
  public static ActivityCekilisSonucuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the returned view as the
    // layout's own root and not the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_cekilis_sonucu, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout. It throws ClassCastException if the root is not a
   * CoordinatorLayout, but only after all child lookups pass.
   */
  @NonNull
  public static ActivityCekilisSonucuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with the last ID tried still in id.
    missingId: {
      // id is set before every lookup so that, after a break, it names the view that was not
      // found. Lookups search the root's descendants, not the root itself.
      id = R.id.fabCekilisSonucuVideo;
      FloatingActionButton fabCekilisSonucuVideo = ViewBindings.findChildViewById(rootView, id);
      if (fabCekilisSonucuVideo == null) {
        break missingId;
      }

      id = R.id.imageViewCekilisSonucuLoto;
      ImageView imageViewCekilisSonucuLoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCekilisSonucuLoto == null) {
        break missingId;
      }

      id = R.id.layoutBilenlerSuperstar;
      LinearLayout layoutBilenlerSuperstar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBilenlerSuperstar == null) {
        break missingId;
      }

      id = R.id.layoutBilenlerTablosu;
      TableLayout layoutBilenlerTablosu = ViewBindings.findChildViewById(rootView, id);
      if (layoutBilenlerTablosu == null) {
        break missingId;
      }

      id = R.id.layoutBilenlerTablosuSuperstar;
      TableLayout layoutBilenlerTablosuSuperstar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBilenlerTablosuSuperstar == null) {
        break missingId;
      }

      id = R.id.layoutCekilisSonucuDetaylar;
      LinearLayout layoutCekilisSonucuDetaylar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCekilisSonucuDetaylar == null) {
        break missingId;
      }

      id = R.id.layoutCekilisSonucuSayilar;
      ConstraintLayout layoutCekilisSonucuSayilar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCekilisSonucuSayilar == null) {
        break missingId;
      }

      id = R.id.layoutContainerAdViewCekilisSonucu;
      RelativeLayout layoutContainerAdViewCekilisSonucu = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerAdViewCekilisSonucu == null) {
        break missingId;
      }

      id = R.id.layoutMPOduller;
      ExpansionsViewGroupLinearLayout layoutMPOduller = ViewBindings.findChildViewById(rootView, id);
      if (layoutMPOduller == null) {
        break missingId;
      }

      id = R.id.layoutSonucRakamlar;
      FlexboxLayout layoutSonucRakamlar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSonucRakamlar == null) {
        break missingId;
      }

      id = R.id.layoutSonucRakamlarWrapper;
      RelativeLayout layoutSonucRakamlarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutSonucRakamlarWrapper == null) {
        break missingId;
      }

      id = R.id.scrollViewCekilisSonucu;
      ScrollView scrollViewCekilisSonucu = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCekilisSonucu == null) {
        break missingId;
      }

      id = R.id.textViewCekilisTarihi;
      TextView textViewCekilisTarihi = ViewBindings.findChildViewById(rootView, id);
      if (textViewCekilisTarihi == null) {
        break missingId;
      }

      id = R.id.toolbarCekilisSonuc;
      Toolbar toolbarCekilisSonuc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCekilisSonuc == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ActivityCekilisSonucuBinding((CoordinatorLayout) rootView, fabCekilisSonucuVideo,
          imageViewCekilisSonucuLoto, layoutBilenlerSuperstar, layoutBilenlerTablosu,
          layoutBilenlerTablosuSuperstar, layoutCekilisSonucuDetaylar, layoutCekilisSonucuSayilar,
          layoutContainerAdViewCekilisSonucu, layoutMPOduller, layoutSonucRakamlar,
          layoutSonucRakamlarWrapper, scrollViewCekilisSonucu, textViewCekilisTarihi,
          toolbarCekilisSonuc);
    }
    // Turns the failing numeric ID into its resource name, in the form package:type/entry, so the
    // exception names the view and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. Views after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
