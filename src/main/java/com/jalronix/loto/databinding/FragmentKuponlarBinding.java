/*
 * Binds the views of the fragment_kuponlar layout to typed fields. inflate parses the layout, adds
 * it to the parent if asked, and then passes the tree to bind. bind looks up eight required child
 * views by id and builds an instance only when every one is present. Callers reach the views
 * through the public final fields and reach the CoordinatorLayout root through getRoot. If a view
 * is absent, bind throws a NullPointerException naming the first missing id in lookup order.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.leinardi.android.speeddial.SpeedDialView;

/**
 * Instances are immutable, and since the constructor is private, bind is the only way to obtain
 * one.
 */
public final class FragmentKuponlarBinding implements ViewBinding {
  /**
   * The root is kept private and is exposed only through getRoot, which returns its concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton buttonMenuTopRight;

  @NonNull
  public final CardView cardViewKuponlarFilter;

  @NonNull
  public final SpeedDialView fabKuponEkle;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final RecyclerView recylerViewKuponlar;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshKuponlar;

  @NonNull
  public final TextView textViewKuponlarFiltre;

  @NonNull
  public final TextView textViewKuponlarKuponYok;

  private FragmentKuponlarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton buttonMenuTopRight, @NonNull CardView cardViewKuponlarFilter,
      @NonNull SpeedDialView fabKuponEkle, @NonNull ImageView imageViewFilter,
      @NonNull RecyclerView recylerViewKuponlar,
      @NonNull SwipeRefreshLayout swipeToRefreshKuponlar, @NonNull TextView textViewKuponlarFiltre,
      @NonNull TextView textViewKuponlarKuponYok) {
    this.rootView = rootView;
    this.buttonMenuTopRight = buttonMenuTopRight;
    this.cardViewKuponlarFilter = cardViewKuponlarFilter;
    this.fabKuponEkle = fabKuponEkle;
    this.imageViewFilter = imageViewFilter;
    this.recylerViewKuponlar = recylerViewKuponlar;
    this.swipeToRefreshKuponlar = swipeToRefreshKuponlar;
    this.textViewKuponlarFiltre = textViewKuponlarFiltre;
    this.textViewKuponlarKuponYok = textViewKuponlarKuponYok;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKuponlarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means no parent supplies layout params and the inflated view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKuponlarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand afterwards, so root
    // is the layout's own top view and not the parent that a true flag would return; parent is
    // still passed so its layout params apply.
    View root = inflater.inflate(R.layout.fragment_kuponlar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is where the required views are checked, so a tree inflated here fails the same way as
    // one bound directly.
    return bind(root);
  }

  @NonNull
  public static FragmentKuponlarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Any break leaves this block before the return, with id still holding the lookup that failed.
    // For example, if fabKuponEkle is absent, the first two lookups succeed, id becomes
    // R.id.fabKuponEkle, and the error names that resource.
    missingId: {
      id = R.id.buttonMenuTopRight;
      ImageButton buttonMenuTopRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenuTopRight == null) {
        break missingId;
      }

      id = R.id.cardViewKuponlarFilter;
      CardView cardViewKuponlarFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKuponlarFilter == null) {
        break missingId;
      }

      id = R.id.fabKuponEkle;
      SpeedDialView fabKuponEkle = ViewBindings.findChildViewById(rootView, id);
      if (fabKuponEkle == null) {
        break missingId;
      }

      id = R.id.imageViewFilter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.recylerViewKuponlar;
      RecyclerView recylerViewKuponlar = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewKuponlar == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshKuponlar;
      SwipeRefreshLayout swipeToRefreshKuponlar = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshKuponlar == null) {
        break missingId;
      }

      id = R.id.textViewKuponlarFiltre;
      TextView textViewKuponlarFiltre = ViewBindings.findChildViewById(rootView, id);
      if (textViewKuponlarFiltre == null) {
        break missingId;
      }

      id = R.id.textViewKuponlarKuponYok;
      TextView textViewKuponlarKuponYok = ViewBindings.findChildViewById(rootView, id);
      if (textViewKuponlarKuponYok == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new FragmentKuponlarBinding((CoordinatorLayout) rootView, buttonMenuTopRight,
          cardViewKuponlarFilter, fabKuponEkle, imageViewFilter, recylerViewKuponlar,
          swipeToRefreshKuponlar, textViewKuponlarFiltre, textViewKuponlarKuponYok);
    }
    // This line is reached only through a break; getResourceName turns the numeric id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
