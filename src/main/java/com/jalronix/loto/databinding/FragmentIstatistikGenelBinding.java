/*
 * Binds layout fragment_istatistik_genel, rooted in a ConstraintLayout, to seven views: a Google
 * Mobile Ads AdView, an MPAndroidChart LineChart and five TextViews. Callers inflate through
 * either inflate method or pass an existing root to bind, and both paths run the same checks. bind
 * looks the views up in field declaration order and throws NullPointerException naming the first
 * absent id, so no field of a returned binding is null. The binding only holds references; it
 * neither loads the ad nor sets chart data.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;

public final class FragmentIstatistikGenelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through the same id lookup as plain views, so the layout must declare an AdView under
   * this id for the assignment to hold.
   */
  @NonNull
  public final AdView adViewIstatistikGenel;

  /**
   * Bound as a view only; no data, axes or styling are applied here.
   */
  @NonNull
  public final LineChart chartIstatistikIkramiyeler;

  @NonNull
  public final TextView textViewIstatistikCekilisSayisi;

  @NonNull
  public final TextView textViewIstatistikDevir;

  @NonNull
  public final TextView textViewIstatistikIkramiye;

  @NonNull
  public final TextView textViewIstatistikSayiOrtalama;

  @NonNull
  public final TextView textViewIstatistikTarihi;

  /**
   * Private so that only bind, after checking all seven views, can build an instance; it just
   * stores the references.
   */
  private FragmentIstatistikGenelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewIstatistikGenel, @NonNull LineChart chartIstatistikIkramiyeler,
      @NonNull TextView textViewIstatistikCekilisSayisi,
      @NonNull TextView textViewIstatistikDevir, @NonNull TextView textViewIstatistikIkramiye,
      @NonNull TextView textViewIstatistikSayiOrtalama,
      @NonNull TextView textViewIstatistikTarihi) {
    this.rootView = rootView;
    this.adViewIstatistikGenel = adViewIstatistikGenel;
    this.chartIstatistikIkramiyeler = chartIstatistikIkramiyeler;
    this.textViewIstatistikCekilisSayisi = textViewIstatistikCekilisSayisi;
    this.textViewIstatistikDevir = textViewIstatistikDevir;
    this.textViewIstatistikIkramiye = textViewIstatistikIkramiye;
    this.textViewIstatistikSayiOrtalama = textViewIstatistikSayiOrtalama;
    this.textViewIstatistikTarihi = textViewIstatistikTarihi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, the same object bind received.
    return rootView;
  }

  @NonNull
  public static FragmentIstatistikGenelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIstatistikGenelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_istatistik_genel, parent, false);
    // Attaching is a separate addView; true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIstatistikGenelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first miss; e.g. if textViewIstatistikDevir
    // is absent, the first three succeed, id becomes R.id.textViewIstatistikDevir, and the last
    // three are never looked up.
    missingId: {
      id = R.id.adViewIstatistikGenel;
      AdView adViewIstatistikGenel = ViewBindings.findChildViewById(rootView, id);
      if (adViewIstatistikGenel == null) {
        break missingId;
      }

      id = R.id.chartIstatistikIkramiyeler;
      LineChart chartIstatistikIkramiyeler = ViewBindings.findChildViewById(rootView, id);
      if (chartIstatistikIkramiyeler == null) {
        break missingId;
      }

      id = R.id.textViewIstatistikCekilisSayisi;
      TextView textViewIstatistikCekilisSayisi = ViewBindings.findChildViewById(rootView, id);
      if (textViewIstatistikCekilisSayisi == null) {
        break missingId;
      }

      id = R.id.textViewIstatistikDevir;
      TextView textViewIstatistikDevir = ViewBindings.findChildViewById(rootView, id);
      if (textViewIstatistikDevir == null) {
        break missingId;
      }

      id = R.id.textViewIstatistikIkramiye;
      TextView textViewIstatistikIkramiye = ViewBindings.findChildViewById(rootView, id);
      if (textViewIstatistikIkramiye == null) {
        break missingId;
      }

      id = R.id.textViewIstatistikSayiOrtalama;
      TextView textViewIstatistikSayiOrtalama = ViewBindings.findChildViewById(rootView, id);
      if (textViewIstatistikSayiOrtalama == null) {
        break missingId;
      }

      id = R.id.textViewIstatistikTarihi;
      TextView textViewIstatistikTarihi = ViewBindings.findChildViewById(rootView, id);
      if (textViewIstatistikTarihi == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root view must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new FragmentIstatistikGenelBinding((ConstraintLayout) rootView, adViewIstatistikGenel,
          chartIstatistikIkramiyeler, textViewIstatistikCekilisSayisi, textViewIstatistikDevir,
          textViewIstatistikIkramiye, textViewIstatistikSayiOrtalama, textViewIstatistikTarihi);
    }
    // Turns the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
