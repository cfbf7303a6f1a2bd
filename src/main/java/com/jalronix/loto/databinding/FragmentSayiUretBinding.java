/*
 * Wraps one inflated layout and gives typed, non-null access to its views by id. A caller gets an
 * instance in one of two ways. One is inflate, which builds the view tree from
 * R.layout.fragment_sayi_uret and passes it to bind. The other is calling bind directly on a tree
 * that already exists. bind looks up every required child in a fixed order, stops at the first one
 * that is absent and throws with that id's resource name, so a returned binding never holds a null
 * field. All fields are final and set once in the private constructor.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import org.angmarch.views.NiceSpinner;

public final class FragmentSayiUretBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the same view object that was
   * passed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view that bind found under the R.id constant of the same name;
   * none is reassigned after construction.
   */
  @NonNull
  public final MaterialButton buttonSayiSecimSwitchSayilar;

  @NonNull
  public final MaterialButton buttonSayiSecimSwitchSayilarEkstraSuperstar;

  @NonNull
  public final MaterialButton buttonSayiUret;

  @NonNull
  public final CheckBox checkboxSayiUretYalnizcaBirDefa;

  /**
   * Typed as MaterialButtonToggleGroup rather than View, so callers can use its group API without
   * casting; bind requires the view under this id to be of that class.
   */
  @NonNull
  public final MaterialButtonToggleGroup groupSayiSecimSwitch;

  @NonNull
  public final CardView layoutEkstraSayiUretme;

  @NonNull
  public final CardView layoutSayiUretme;

  @NonNull
  public final RadioButton radioBirlikteEnSikCikan;

  @NonNull
  public final RadioButton radioEnAzCikan;

  @NonNull
  public final RadioButton radioEnAzCikanEkstra;

  @NonNull
  public final RadioButton radioEnCokCikan;

  @NonNull
  public final RadioButton radioEnCokCikanEkstra;

  @NonNull
  public final RadioGroup radioGroupSayiSecYontemler;

  @NonNull
  public final RadioGroup radioGroupSayiSecYontemlerEkstra;

  @NonNull
  public final RadioButton radioIkiHaftaUstUste;

  @NonNull
  public final RadioButton radioIkiHaftaUstUsteEkstra;

  @NonNull
  public final RadioButton radioRastgele;

  @NonNull
  public final RadioButton radioRastgeleEkstra;

  @NonNull
  public final RadioButton radioSectigimSayilardan;

  @NonNull
  public final RadioButton radioSectigimSayilardanEkstra;

  @NonNull
  public final RadioButton radioYariYariya;

  @NonNull
  public final SeekBar seekbarBirlikteEnSikCikan;

  @NonNull
  public final SeekBar seekbarEnAzCikan;

  @NonNull
  public final SeekBar seekbarEnAzCikanEkstra;

  @NonNull
  public final SeekBar seekbarEnCokCikan;

  @NonNull
  public final SeekBar seekbarEnCokCikanEkstra;

  @NonNull
  public final SeekBar seekbarIkiHaftaUstUste;

  @NonNull
  public final SeekBar seekbarIkiHaftaUstUsteEkstra;

  @NonNull
  public final SeekBar seekbarYariYariyaEnAz;

  @NonNull
  public final SeekBar seekbarYariYariyaEnCok;

  /**
   * NiceSpinner comes from the org.angmarch.views library, and bind requires the view under this
   * id to be an instance of it.
   */
  @NonNull
  public final NiceSpinner spinnerSayiUretKacKolon;

  @NonNull
  public final NiceSpinner spinnerSayiUretLotoTuru;

  @NonNull
  public final TextView textViewKolonSayisi;

  @NonNull
  public final TextView textViewSayiTekHelp;

  /**
   * Private, so an instance can only come from bind, which checks every argument for null first.
   * Many parameters share a type, so the argument list in bind must follow this order exactly; a
   * swapped pair of RadioButtons or SeekBars would compile and silently bind the wrong views.
   */
  private FragmentSayiUretBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSayiSecimSwitchSayilar,
      @NonNull MaterialButton buttonSayiSecimSwitchSayilarEkstraSuperstar,
      @NonNull MaterialButton buttonSayiUret, @NonNull CheckBox checkboxSayiUretYalnizcaBirDefa,
      @NonNull MaterialButtonToggleGroup groupSayiSecimSwitch,
      @NonNull CardView layoutEkstraSayiUretme, @NonNull CardView layoutSayiUretme,
      @NonNull RadioButton radioBirlikteEnSikCikan, @NonNull RadioButton radioEnAzCikan,
      @NonNull RadioButton radioEnAzCikanEkstra, @NonNull RadioButton radioEnCokCikan,
      @NonNull RadioButton radioEnCokCikanEkstra, @NonNull RadioGroup radioGroupSayiSecYontemler,
      @NonNull RadioGroup radioGroupSayiSecYontemlerEkstra,
      @NonNull RadioButton radioIkiHaftaUstUste, @NonNull RadioButton radioIkiHaftaUstUsteEkstra,
      @NonNull RadioButton radioRastgele, @NonNull RadioButton radioRastgeleEkstra,
      @NonNull RadioButton radioSectigimSayilardan,
      @NonNull RadioButton radioSectigimSayilardanEkstra, @NonNull RadioButton radioYariYariya,
      @NonNull SeekBar seekbarBirlikteEnSikCikan, @NonNull SeekBar seekbarEnAzCikan,
      @NonNull SeekBar seekbarEnAzCikanEkstra, @NonNull SeekBar seekbarEnCokCikan,
      @NonNull SeekBar seekbarEnCokCikanEkstra, @NonNull SeekBar seekbarIkiHaftaUstUste,
      @NonNull SeekBar seekbarIkiHaftaUstUsteEkstra, @NonNull SeekBar seekbarYariYariyaEnAz,
      @NonNull SeekBar seekbarYariYariyaEnCok, @NonNull NiceSpinner spinnerSayiUretKacKolon,
      @NonNull NiceSpinner spinnerSayiUretLotoTuru, @NonNull TextView textViewKolonSayisi,
      @NonNull TextView textViewSayiTekHelp) {
    this.rootView = rootView;
    this.buttonSayiSecimSwitchSayilar = buttonSayiSecimSwitchSayilar;
    this.buttonSayiSecimSwitchSayilarEkstraSuperstar = buttonSayiSecimSwitchSayilarEkstraSuperstar;
    this.buttonSayiUret = buttonSayiUret;
    this.checkboxSayiUretYalnizcaBirDefa = checkboxSayiUretYalnizcaBirDefa;
    this.groupSayiSecimSwitch = groupSayiSecimSwitch;
    this.layoutEkstraSayiUretme = layoutEkstraSayiUretme;
    this.layoutSayiUretme = layoutSayiUretme;
    this.radioBirlikteEnSikCikan = radioBirlikteEnSikCikan;
    this.radioEnAzCikan = radioEnAzCikan;
    this.radioEnAzCikanEkstra = radioEnAzCikanEkstra;
    this.radioEnCokCikan = radioEnCokCikan;
    this.radioEnCokCikanEkstra = radioEnCokCikanEkstra;
    this.radioGroupSayiSecYontemler = radioGroupSayiSecYontemler;
    this.radioGroupSayiSecYontemlerEkstra = radioGroupSayiSecYontemlerEkstra;
    this.radioIkiHaftaUstUste = radioIkiHaftaUstUste;
    this.radioIkiHaftaUstUsteEkstra = radioIkiHaftaUstUsteEkstra;
    this.radioRastgele = radioRastgele;
    this.radioRastgeleEkstra = radioRastgeleEkstra;
    this.radioSectigimSayilardan = radioSectigimSayilardan;
    this.radioSectigimSayilardanEkstra = radioSectigimSayilardanEkstra;
    this.radioYariYariya = radioYariYariya;
    this.seekbarBirlikteEnSikCikan = seekbarBirlikteEnSikCikan;
    this.seekbarEnAzCikan = seekbarEnAzCikan;
    this.seekbarEnAzCikanEkstra = seekbarEnAzCikanEkstra;
    this.seekbarEnCokCikan = seekbarEnCokCikan;
    this.seekbarEnCokCikanEkstra = seekbarEnCokCikanEkstra;
    this.seekbarIkiHaftaUstUste = seekbarIkiHaftaUstUste;
    this.seekbarIkiHaftaUstUsteEkstra = seekbarIkiHaftaUstUsteEkstra;
    this.seekbarYariYariyaEnAz = seekbarYariYariyaEnAz;
    this.seekbarYariYariyaEnCok = seekbarYariYariyaEnCok;
    this.spinnerSayiUretKacKolon = spinnerSayiUretKacKolon;
    this.spinnerSayiUretLotoTuru = spinnerSayiUretLotoTuru;
    this.textViewKolonSayisi = textViewKolonSayisi;
    this.textViewSayiTekHelp = textViewSayiTekHelp;
  }

  /**
   * Uses a covariant return type, so callers get a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root are not turned
   * into LayoutParams, because LayoutInflater needs a parent to build them. The caller must place
   * the returned root into a hierarchy itself.
   */
  @NonNull
  public static FragmentSayiUretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static FragmentSayiUretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so inflate returns the layout's own root
    // rather than parent; bind needs that root for its lookups and its cast. A non-null parent
    // still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_sayi_uret, parent, false);
    // Adding the view here, after inflation, has the same effect as attachToRoot true while root
    // keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a view is missing, the exception is thrown when
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that contains the required ids, not only one made by inflate. rootView
   * itself must be a ConstraintLayout, or the cast at the return throws ClassCastException after
   * every lookup has succeeded.
   */
  @NonNull
  public static FragmentSayiUretBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block turns each null check into a jump to the error path. Only full success
    // reaches the return inside the block, so leaving the block always means that the id assigned
    // last was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so when several views are
      // missing, only the earliest one is reported. For example, if both buttonSayiUret and
      // textViewKolonSayisi are absent, the message names buttonSayiUret's id.
      id = R.id.buttonSayiSecimSwitchSayilar;
      // findChildViewById returns a generic type, so this assignment casts implicitly. A view of
      // another class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      MaterialButton buttonSayiSecimSwitchSayilar = ViewBindings.findChildViewById(rootView, id);
      if (buttonSayiSecimSwitchSayilar == null) {
        break missingId;
      }

      id = R.id.buttonSayiSecimSwitchSayilarEkstraSuperstar;
      MaterialButton buttonSayiSecimSwitchSayilarEkstraSuperstar = ViewBindings.findChildViewById(rootView, id);
      if (buttonSayiSecimSwitchSayilarEkstraSuperstar == null) {
        break missingId;
      }

      id = R.id.buttonSayiUret;
      MaterialButton buttonSayiUret = ViewBindings.findChildViewById(rootView, id);
      if (buttonSayiUret == null) {
        break missingId;
      }

      id = R.id.checkboxSayiUretYalnizcaBirDefa;
      CheckBox checkboxSayiUretYalnizcaBirDefa = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSayiUretYalnizcaBirDefa == null) {
        break missingId;
      }

      id = R.id.groupSayiSecimSwitch;
      MaterialButtonToggleGroup groupSayiSecimSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSayiSecimSwitch == null) {
        break missingId;
      }

      id = R.id.layoutEkstraSayiUretme;
      CardView layoutEkstraSayiUretme = ViewBindings.findChildViewById(rootView, id);
      if (layoutEkstraSayiUretme == null) {
        break missingId;
      }

      id = R.id.layoutSayiUretme;
      CardView layoutSayiUretme = ViewBindings.findChildViewById(rootView, id);
      if (layoutSayiUretme == null) {
        break missingId;
      }

      id = R.id.radioBirlikteEnSikCikan;
      RadioButton radioBirlikteEnSikCikan = ViewBindings.findChildViewById(rootView, id);
      if (radioBirlikteEnSikCikan == null) {
        break missingId;
      }

      id = R.id.radioEnAzCikan;
      RadioButton radioEnAzCikan = ViewBindings.findChildViewById(rootView, id);
      if (radioEnAzCikan == null) {
        break missingId;
      }

      id = R.id.radioEnAzCikanEkstra;
      RadioButton radioEnAzCikanEkstra = ViewBindings.findChildViewById(rootView, id);
      if (radioEnAzCikanEkstra == null) {
        break missingId;
      }

      id = R.id.radioEnCokCikan;
      RadioButton radioEnCokCikan = ViewBindings.findChildViewById(rootView, id);
      if (radioEnCokCikan == null) {
        break missingId;
      }

      id = R.id.radioEnCokCikanEkstra;
      RadioButton radioEnCokCikanEkstra = ViewBindings.findChildViewById(rootView, id);
      if (radioEnCokCikanEkstra == null) {
        break missingId;
      }

      // The RadioGroup lookups only confirm that each group exists; bind does not check which
      // buttons sit inside it.
      id = R.id.radioGroupSayiSecYontemler;
      RadioGroup radioGroupSayiSecYontemler = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSayiSecYontemler == null) {
        break missingId;
      }

      id = R.id.radioGroupSayiSecYontemlerEkstra;
      RadioGroup radioGroupSayiSecYontemlerEkstra = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSayiSecYontemlerEkstra == null) {
        break missingId;
      }

      id = R.id.radioIkiHaftaUstUste;
      RadioButton radioIkiHaftaUstUste = ViewBindings.findChildViewById(rootView, id);
      if (radioIkiHaftaUstUste == null) {
        break missingId;
      }

      id = R.id.radioIkiHaftaUstUsteEkstra;
      RadioButton radioIkiHaftaUstUsteEkstra = ViewBindings.findChildViewById(rootView, id);
      if (radioIkiHaftaUstUsteEkstra == null) {
        break missingId;
      }

      id = R.id.radioRastgele;
      RadioButton radioRastgele = ViewBindings.findChildViewById(rootView, id);
      if (radioRastgele == null) {
        break missingId;
      }

      id = R.id.radioRastgeleEkstra;
      RadioButton radioRastgeleEkstra = ViewBindings.findChildViewById(rootView, id);
      if (radioRastgeleEkstra == null) {
        break missingId;
      }

      id = R.id.radioSectigimSayilardan;
      RadioButton radioSectigimSayilardan = ViewBindings.findChildViewById(rootView, id);
      if (radioSectigimSayilardan == null) {
        break missingId;
      }

      id = R.id.radioSectigimSayilardanEkstra;
      RadioButton radioSectigimSayilardanEkstra = ViewBindings.findChildViewById(rootView, id);
      if (radioSectigimSayilardanEkstra == null) {
        break missingId;
      }

      id = R.id.radioYariYariya;
      RadioButton radioYariYariya = ViewBindings.findChildViewById(rootView, id);
      if (radioYariYariya == null) {
        break missingId;
      }

      // bind reads no range or progress from the SeekBars; it checks only that each one is present
      // and of class SeekBar.
      id = R.id.seekbarBirlikteEnSikCikan;
      SeekBar seekbarBirlikteEnSikCikan = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBirlikteEnSikCikan == null) {
        break missingId;
      }

      id = R.id.seekbarEnAzCikan;
      SeekBar seekbarEnAzCikan = ViewBindings.findChildViewById(rootView, id);
      if (seekbarEnAzCikan == null) {
        break missingId;
      }

      id = R.id.seekbarEnAzCikanEkstra;
      SeekBar seekbarEnAzCikanEkstra = ViewBindings.findChildViewById(rootView, id);
      if (seekbarEnAzCikanEkstra == null) {
        break missingId;
      }

      id = R.id.seekbarEnCokCikan;
      SeekBar seekbarEnCokCikan = ViewBindings.findChildViewById(rootView, id);
      if (seekbarEnCokCikan == null) {
        break missingId;
      }

      id = R.id.seekbarEnCokCikanEkstra;
      SeekBar seekbarEnCokCikanEkstra = ViewBindings.findChildViewById(rootView, id);
      if (seekbarEnCokCikanEkstra == null) {
        break missingId;
      }

      id = R.id.seekbarIkiHaftaUstUste;
      SeekBar seekbarIkiHaftaUstUste = ViewBindings.findChildViewById(rootView, id);
      if (seekbarIkiHaftaUstUste == null) {
        break missingId;
      }

      id = R.id.seekbarIkiHaftaUstUsteEkstra;
      SeekBar seekbarIkiHaftaUstUsteEkstra = ViewBindings.findChildViewById(rootView, id);
      if (seekbarIkiHaftaUstUsteEkstra == null) {
        break missingId;
      }

      id = R.id.seekbarYariYariyaEnAz;
      SeekBar seekbarYariYariyaEnAz = ViewBindings.findChildViewById(rootView, id);
      if (seekbarYariYariyaEnAz == null) {
        break missingId;
      }

      id = R.id.seekbarYariYariyaEnCok;
      SeekBar seekbarYariYariyaEnCok = ViewBindings.findChildViewById(rootView, id);
      if (seekbarYariYariyaEnCok == null) {
        break missingId;
      }

      // Found the same way as the platform views, so this spinner must carry this id below
      // rootView in the inflated tree.
      id = R.id.spinnerSayiUretKacKolon;
      NiceSpinner spinnerSayiUretKacKolon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSayiUretKacKolon == null) {
        break missingId;
      }

      id = R.id.spinnerSayiUretLotoTuru;
      NiceSpinner spinnerSayiUretLotoTuru = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSayiUretLotoTuru == null) {
        break missingId;
      }

      id = R.id.textViewKolonSayisi;
      TextView textViewKolonSayisi = ViewBindings.findChildViewById(rootView, id);
      if (textViewKolonSayisi == null) {
        break missingId;
      }

      id = R.id.textViewSayiTekHelp;
      TextView textViewSayiTekHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewSayiTekHelp == null) {
        break missingId;
      }

      // At this point all thirty-four lookups have returned non-null, which is what makes the
      // @NonNull annotations on the fields hold.
      return new FragmentSayiUretBinding((ConstraintLayout) rootView, buttonSayiSecimSwitchSayilar,
          buttonSayiSecimSwitchSayilarEkstraSuperstar, buttonSayiUret,
          checkboxSayiUretYalnizcaBirDefa, groupSayiSecimSwitch, layoutEkstraSayiUretme,
          layoutSayiUretme, radioBirlikteEnSikCikan, radioEnAzCikan, radioEnAzCikanEkstra,
          radioEnCokCikan, radioEnCokCikanEkstra, radioGroupSayiSecYontemler,
          radioGroupSayiSecYontemlerEkstra, radioIkiHaftaUstUste, radioIkiHaftaUstUsteEkstra,
          radioRastgele, radioRastgeleEkstra, radioSectigimSayilardan, radioSectigimSayilardanEkstra,
          radioYariYariya, seekbarBirlikteEnSikCikan, seekbarEnAzCikan, seekbarEnAzCikanEkstra,
          seekbarEnCokCikan, seekbarEnCokCikanEkstra, seekbarIkiHaftaUstUste,
          seekbarIkiHaftaUstUsteEkstra, seekbarYariYariyaEnAz, seekbarYariYariyaEnCok,
          spinnerSayiUretKacKolon, spinnerSayiUretLotoTuru, textViewKolonSayisi, textViewSayiTekHelp);
    }
    // id still holds the constant set just before the failed lookup, and getResourceName turns it
    // into the package:type/entry form; a missing textViewSayiTekHelp, for example, gives a name
    // ending in id/textViewSayiTekHelp. The local variable and the block label are both called
    // missingId, but Java keeps labels in a separate namespace, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
