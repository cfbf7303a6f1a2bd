package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutMainfragmentLotoSonucBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonSonuclarDetay;

  @NonNull
  public final Button buttonSonuclarEski;

  @NonNull
  public final Button buttonSonuclarKuponlarim;

  @NonNull
  public final ImageView imageLotoSonucLogo;

  /**
   * A FlexboxLayout from the com.google.android.flexbox library; bind only finds it and adds
   * nothing to it.
   */
  @NonNull
  public final FlexboxLayout layoutAnaCekilisSonucuRakamlar;

  @NonNull
  public final ConstraintLayout layoutCardViewSonuclarMainFragment;

  @NonNull
  public final ConstraintLayout layoutSonuclarMainFragmentLogo;

  @NonNull
  public final TextView textSonucTarih;

  private LayoutMainfragmentLotoSonucBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonSonuclarDetay, @NonNull Button buttonSonuclarEski,
      @NonNull Button buttonSonuclarKuponlarim, @NonNull ImageView imageLotoSonucLogo,
      @NonNull FlexboxLayout layoutAnaCekilisSonucuRakamlar,
      @NonNull ConstraintLayout layoutCardViewSonuclarMainFragment,
      @NonNull ConstraintLayout layoutSonuclarMainFragmentLogo, @NonNull TextView textSonucTarih) {
    this.rootView = rootView;
    this.buttonSonuclarDetay = buttonSonuclarDetay;
    this.buttonSonuclarEski = buttonSonuclarEski;
    this.buttonSonuclarKuponlarim = buttonSonuclarKuponlarim;
    this.imageLotoSonucLogo = imageLotoSonucLogo;
    this.layoutAnaCekilisSonucuRakamlar = layoutAnaCekilisSonucuRakamlar;
    this.layoutCardViewSonuclarMainFragment = layoutCardViewSonuclarMainFragment;
    this.layoutSonuclarMainFragmentLogo = layoutSonuclarMainFragmentLogo;
    this.textSonucTarih = textSonucTarih;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainfragmentLotoSonucBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets its layout parameters only when it is
    // later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainfragmentLotoSonucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is always inflated unattached, with parent used only to build the root's layout
    // parameters. The optional addView below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.layout_mainfragment_loto_sonuc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainfragmentLotoSonucBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, which keeps id equal to the view being looked for. A
    // break therefore carries the failing id to the code after this block.
    missingId: {
      id = R.id.buttonSonuclarDetay;
      Button buttonSonuclarDetay = ViewBindings.findChildViewById(rootView, id);
      if (buttonSonuclarDetay == null) {
        break missingId;
      }

      id = R.id.buttonSonuclarEski;
      Button buttonSonuclarEski = ViewBindings.findChildViewById(rootView, id);
      if (buttonSonuclarEski == null) {
        break missingId;
      }

      id = R.id.buttonSonuclarKuponlarim;
      Button buttonSonuclarKuponlarim = ViewBindings.findChildViewById(rootView, id);
      if (buttonSonuclarKuponlarim == null) {
        break missingId;
      }

      id = R.id.imageLotoSonucLogo;
      ImageView imageLotoSonucLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLotoSonucLogo == null) {
        break missingId;
      }

      id = R.id.layoutAnaCekilisSonucuRakamlar;
      FlexboxLayout layoutAnaCekilisSonucuRakamlar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnaCekilisSonucuRakamlar == null) {
        break missingId;
      }

      id = R.id.layoutCardViewSonuclarMainFragment;
      // Two fields share the ConstraintLayout type, so only their ids keep
      // layoutCardViewSonuclarMainFragment and layoutSonuclarMainFragmentLogo apart; swapping the
      // ids would still compile.
      ConstraintLayout layoutCardViewSonuclarMainFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardViewSonuclarMainFragment == null) {
        break missingId;
      }

      id = R.id.layoutSonuclarMainFragmentLogo;
      ConstraintLayout layoutSonuclarMainFragmentLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSonuclarMainFragmentLogo == null) {
        break missingId;
      }

      id = R.id.textSonucTarih;
      TextView textSonucTarih = ViewBindings.findChildViewById(rootView, id);
      if (textSonucTarih == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which works only if the layout's top element is a
      // FrameLayout or a subclass. Otherwise a ClassCastException is thrown, after all lookups
      // have already succeeded.
      return new LayoutMainfragmentLotoSonucBinding((FrameLayout) rootView, buttonSonuclarDetay,
          buttonSonuclarEski, buttonSonuclarKuponlarim, imageLotoSonucLogo,
          layoutAnaCekilisSonucuRakamlar, layoutCardViewSonuclarMainFragment,
          layoutSonuclarMainFragmentLogo, textSonucTarih);
    }
    // Example: with buttonSonuclarEski missing, id is R.id.buttonSonuclarEski after the second
    // lookup. getResourceName turns it into a full name ending in id/buttonSonuclarEski, and that
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
