/*
 * Binds the views of layout activity_kupon_yeni to typed public fields, so callers can reach each
 * view without looking it up again. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root view straight to
 * bind. bind looks up all sixteen child views by id in a fixed order and throws on the first one
 * that is absent, so every field of a returned binding is non-null. The object only holds
 * references and does not change the views it binds.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.angmarch.views.NiceSpinner;

/**
 * All fields are final and set once in the private constructor, so an instance can only be
 * obtained through bind or inflate, which run the presence checks first.
 */
public final class ActivityKuponYeniBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonKolonEkle;

  @NonNull
  public final MaterialButton buttonKuponKaydet;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout cardViewHeader;

  @NonNull
  public final TextInputEditText editTextKuponAdi;

  @NonNull
  public final ImageView imageViewLoto;

  @NonNull
  public final LinearLayout layoutBildirim;

  @NonNull
  public final LinearLayout layoutKacHafta;

  @NonNull
  public final LinearLayout layoutKolonlar;

  @NonNull
  public final TextInputLayout layoutKuponAdi;

  /**
   * Typed as the third-party NiceSpinner, so the layout must declare that class under this id for
   * the lookup result to be assignable here.
   */
  @NonNull
  public final NiceSpinner spinnerKacHaftaOynanacak;

  @NonNull
  public final SwitchCompat switchBildirim;

  @NonNull
  public final TextView textViewBildirimLabel;

  @NonNull
  public final TextView textViewEnYakinCekilisTarihi;

  @NonNull
  public final TextView textViewKacHaftaLabel;

  @NonNull
  public final Toolbar toolbarKuponYeni;

  /**
   * Private so instances only come from bind, which has already checked every argument for null;
   * the constructor itself only stores them.
   */
  private ActivityKuponYeniBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonKolonEkle, @NonNull MaterialButton buttonKuponKaydet,
      @NonNull MaterialCardView cardView, @NonNull LinearLayout cardViewHeader,
      @NonNull TextInputEditText editTextKuponAdi, @NonNull ImageView imageViewLoto,
      @NonNull LinearLayout layoutBildirim, @NonNull LinearLayout layoutKacHafta,
      @NonNull LinearLayout layoutKolonlar, @NonNull TextInputLayout layoutKuponAdi,
      @NonNull NiceSpinner spinnerKacHaftaOynanacak, @NonNull SwitchCompat switchBildirim,
      @NonNull TextView textViewBildirimLabel, @NonNull TextView textViewEnYakinCekilisTarihi,
      @NonNull TextView textViewKacHaftaLabel, @NonNull Toolbar toolbarKuponYeni) {
    this.rootView = rootView;
    this.buttonKolonEkle = buttonKolonEkle;
    this.buttonKuponKaydet = buttonKuponKaydet;
    this.cardView = cardView;
    this.cardViewHeader = cardViewHeader;
    this.editTextKuponAdi = editTextKuponAdi;
    this.imageViewLoto = imageViewLoto;
    this.layoutBildirim = layoutBildirim;
    this.layoutKacHafta = layoutKacHafta;
    this.layoutKolonlar = layoutKolonlar;
    this.layoutKuponAdi = layoutKuponAdi;
    this.spinnerKacHaftaOynanacak = spinnerKacHaftaOynanacak;
    this.switchBildirim = switchBildirim;
    this.textViewBildirimLabel = textViewBildirimLabel;
    this.textViewEnYakinCekilisTarihi = textViewEnYakinCekilisTarihi;
    this.textViewKacHaftaLabel = textViewKacHaftaLabel;
    this.toolbarKuponYeni = toolbarKuponYeni;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Variant with no parent: the root gets no layout params from a container and is never attached.
   */
  @NonNull
  public static ActivityKuponYeniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKuponYeniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the parent only supplies
    // layout params and inflate returns the layout's own root rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_kupon_yeni, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so callers that ask
    // to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKuponYeniBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step sets id before its lookup and leaves the block on null, stopping at the first
    // miss; e.g. if buttonKolonEkle is found but buttonKuponKaydet is not, id is
    // R.id.buttonKuponKaydet at the throw and the other fourteen lookups never run.
    missingId: {
      id = R.id.buttonKolonEkle;
      MaterialButton buttonKolonEkle = ViewBindings.findChildViewById(rootView, id);
      if (buttonKolonEkle == null) {
        break missingId;
      }

      id = R.id.buttonKuponKaydet;
      MaterialButton buttonKuponKaydet = ViewBindings.findChildViewById(rootView, id);
      if (buttonKuponKaydet == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewHeader;
      LinearLayout cardViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHeader == null) {
        break missingId;
      }

      id = R.id.editTextKuponAdi;
      TextInputEditText editTextKuponAdi = ViewBindings.findChildViewById(rootView, id);
      if (editTextKuponAdi == null) {
        break missingId;
      }

      id = R.id.imageViewLoto;
      ImageView imageViewLoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoto == null) {
        break missingId;
      }

      id = R.id.layoutBildirim;
      LinearLayout layoutBildirim = ViewBindings.findChildViewById(rootView, id);
      if (layoutBildirim == null) {
        break missingId;
      }

      id = R.id.layoutKacHafta;
      LinearLayout layoutKacHafta = ViewBindings.findChildViewById(rootView, id);
      if (layoutKacHafta == null) {
        break missingId;
      }

      id = R.id.layoutKolonlar;
      LinearLayout layoutKolonlar = ViewBindings.findChildViewById(rootView, id);
      if (layoutKolonlar == null) {
        break missingId;
      }

      id = R.id.layoutKuponAdi;
      TextInputLayout layoutKuponAdi = ViewBindings.findChildViewById(rootView, id);
      if (layoutKuponAdi == null) {
        break missingId;
      }

      id = R.id.spinnerKacHaftaOynanacak;
      NiceSpinner spinnerKacHaftaOynanacak = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKacHaftaOynanacak == null) {
        break missingId;
      }

      id = R.id.switchBildirim;
      SwitchCompat switchBildirim = ViewBindings.findChildViewById(rootView, id);
      if (switchBildirim == null) {
        break missingId;
      }

      id = R.id.textViewBildirimLabel;
      TextView textViewBildirimLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBildirimLabel == null) {
        break missingId;
      }

      id = R.id.textViewEnYakinCekilisTarihi;
      TextView textViewEnYakinCekilisTarihi = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnYakinCekilisTarihi == null) {
        break missingId;
      }

      id = R.id.textViewKacHaftaLabel;
      TextView textViewKacHaftaLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewKacHaftaLabel == null) {
        break missingId;
      }

      id = R.id.toolbarKuponYeni;
      Toolbar toolbarKuponYeni = ViewBindings.findChildViewById(rootView, id);
      if (toolbarKuponYeni == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast also requires the root view
      // itself to be a ConstraintLayout, or it throws ClassCastException.
      return new ActivityKuponYeniBinding((ConstraintLayout) rootView, buttonKolonEkle,
          buttonKuponKaydet, cardView, cardViewHeader, editTextKuponAdi, imageViewLoto,
          layoutBildirim, layoutKacHafta, layoutKolonlar, layoutKuponAdi, spinnerKacHaftaOynanacak,
          switchBildirim, textViewBildirimLabel, textViewEnYakinCekilisTarihi, textViewKacHaftaLabel,
          toolbarKuponYeni);
    }
    // Converts the failed id into its resource name, in Android's package:type/entry form, so the
    // message names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
