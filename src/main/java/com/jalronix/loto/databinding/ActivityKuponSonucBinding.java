/*
 * Binds the activity_kupon_sonuc layout to nine typed view fields and its LinearLayout root. Both
 * inflate overloads inflate that layout and pass the root to bind. bind finds each required child
 * by ID, in the order the fields are declared. It throws at the first missing one, naming its
 * resource; otherwise it builds the binding. Callers then use getRoot for the tree and the public
 * fields for the individual views.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Built only through bind, so a binding object never holds a missing view.
 */
public final class ActivityKuponSonucBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewKuponSonuc;

  @NonNull
  public final ImageView imageViewKuponSonucCekilisSonucuLoto;

  @NonNull
  public final LinearLayout layoutKuponSonucCekilisSonucu;

  @NonNull
  public final LinearLayout layoutKuponSonucKolonlar;

  @NonNull
  public final FlexboxLayout layoutKuponSonucRakamlar;

  @NonNull
  public final TextView textViewKuponSonuc;

  @NonNull
  public final TextView textViewKuponSonucLoto;

  @NonNull
  public final TextView textViewKuponSonucPara;

  @NonNull
  public final Toolbar toolbarKuponSonuc;

  /**
   * Assigns the references found by bind and does no checking of its own.
   */
  private ActivityKuponSonucBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewKuponSonuc,
      @NonNull ImageView imageViewKuponSonucCekilisSonucuLoto,
      @NonNull LinearLayout layoutKuponSonucCekilisSonucu,
      @NonNull LinearLayout layoutKuponSonucKolonlar,
      @NonNull FlexboxLayout layoutKuponSonucRakamlar, @NonNull TextView textViewKuponSonuc,
      @NonNull TextView textViewKuponSonucLoto, @NonNull TextView textViewKuponSonucPara,
      @NonNull Toolbar toolbarKuponSonuc) {
    this.rootView = rootView;
    this.imageViewKuponSonuc = imageViewKuponSonuc;
    this.imageViewKuponSonucCekilisSonucuLoto = imageViewKuponSonucCekilisSonucuLoto;
    this.layoutKuponSonucCekilisSonucu = layoutKuponSonucCekilisSonucu;
    this.layoutKuponSonucKolonlar = layoutKuponSonucKolonlar;
    this.layoutKuponSonucRakamlar = layoutKuponSonucRakamlar;
    this.textViewKuponSonuc = textViewKuponSonuc;
    this.textViewKuponSonucLoto = textViewKuponSonucLoto;
    this.textViewKuponSonucPara = textViewKuponSonucPara;
    this.toolbarKuponSonuc = toolbarKuponSonuc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params from XML are not resolved against a container.
   */
  @NonNull
  public static ActivityKuponSonucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKuponSonucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added manually. The returned view is therefore
    // always the layout root, which bind casts, and never the parent.
    View root = inflater.inflate(R.layout.activity_kupon_sonuc, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree from this layout. A root that is not a LinearLayout throws
   * ClassCastException, but only after all nine children are found.
   */
  @NonNull
  public static ActivityKuponSonucBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves this block before the constructor and goes to the error path, where id still
    // holds the ID that failed.
    missingId: {
      // id is updated before each lookup so that it always names the view being searched for. The
      // search covers the root's descendants, not the root itself.
      id = R.id.imageViewKuponSonuc;
      ImageView imageViewKuponSonuc = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKuponSonuc == null) {
        break missingId;
      }

      id = R.id.imageViewKuponSonucCekilisSonucuLoto;
      ImageView imageViewKuponSonucCekilisSonucuLoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKuponSonucCekilisSonucuLoto == null) {
        break missingId;
      }

      id = R.id.layoutKuponSonucCekilisSonucu;
      LinearLayout layoutKuponSonucCekilisSonucu = ViewBindings.findChildViewById(rootView, id);
      if (layoutKuponSonucCekilisSonucu == null) {
        break missingId;
      }

      id = R.id.layoutKuponSonucKolonlar;
      LinearLayout layoutKuponSonucKolonlar = ViewBindings.findChildViewById(rootView, id);
      if (layoutKuponSonucKolonlar == null) {
        break missingId;
      }

      id = R.id.layoutKuponSonucRakamlar;
      FlexboxLayout layoutKuponSonucRakamlar = ViewBindings.findChildViewById(rootView, id);
      if (layoutKuponSonucRakamlar == null) {
        break missingId;
      }

      id = R.id.textViewKuponSonuc;
      TextView textViewKuponSonuc = ViewBindings.findChildViewById(rootView, id);
      if (textViewKuponSonuc == null) {
        break missingId;
      }

      id = R.id.textViewKuponSonucLoto;
      TextView textViewKuponSonucLoto = ViewBindings.findChildViewById(rootView, id);
      if (textViewKuponSonucLoto == null) {
        break missingId;
      }

      id = R.id.textViewKuponSonucPara;
      TextView textViewKuponSonucPara = ViewBindings.findChildViewById(rootView, id);
      if (textViewKuponSonucPara == null) {
        break missingId;
      }

      id = R.id.toolbarKuponSonuc;
      Toolbar toolbarKuponSonuc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarKuponSonuc == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ActivityKuponSonucBinding((LinearLayout) rootView, imageViewKuponSonuc,
          imageViewKuponSonucCekilisSonucuLoto, layoutKuponSonucCekilisSonucu,
          layoutKuponSonucKolonlar, layoutKuponSonucRakamlar, textViewKuponSonuc,
          textViewKuponSonucLoto, textViewKuponSonucPara, toolbarKuponSonuc);
    }
    // Converts the numeric ID into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Later IDs are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
