/*
 * Gives typed access to the number statistics screen. That screen has a LinearLayout root, three
 * switch buttons, a toggle group, and a container, a sort spinner and a RecyclerView for each of
 * the main, extra and SuperStar groups. inflate builds the view tree and hands its root to bind.
 * bind looks up the thirteen child views by ID in a fixed order and throws on the first one
 * absent. The private constructor only stores what bind found, and callers then read the public
 * fields and getRoot.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import org.angmarch.views.NiceSpinner;

/**
 * Binding for R.layout.fragment_istatistik_sayilar: three number groups (main, extra, superstar),
 * each with its sort spinner and list, and the buttons that switch between them.
 */
public final class FragmentIstatistikSayilarBinding implements ViewBinding {
  /**
   * The layout root itself, reachable only through getRoot; bind casts it to LinearLayout before
   * storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first of the three switch buttons; bind throws if any one of the three is absent, so the
   * layout must keep all of them.
   */
  @NonNull
  public final MaterialButton buttonIstatistikViewSwitchSayilar;

  @NonNull
  public final MaterialButton buttonIstatistikViewSwitchSayilarEkstra;

  @NonNull
  public final MaterialButton buttonIstatistikViewSwitchSuperstar;

  /**
   * bind only checks that this toggle group exists; it does not check which buttons sit inside it.
   */
  @NonNull
  public final MaterialButtonToggleGroup layoutIstatistikSayilarButtonHolder;

  /**
   * The containers of the three groups; like every field here, each is final and set once by the
   * constructor.
   */
  @NonNull
  public final LinearLayout linearLayoutIstatistikSayilar;

  @NonNull
  public final LinearLayout linearLayoutIstatistikSayilarEkstra;

  @NonNull
  public final LinearLayout linearLayoutIstatistikSayilarSuperstar;

  /**
   * The lists of the three groups; this binding sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView recylerViewIstatistikSayilar;

  @NonNull
  public final RecyclerView recylerViewIstatistikSayilarEkstra;

  @NonNull
  public final RecyclerView recylerViewIstatistikSayilarSuperstar;

  /**
   * Sort spinners of the three groups, from the org.angmarch NiceSpinner library; bind looks them
   * up last.
   */
  @NonNull
  public final NiceSpinner spinnerIstatistiklerSiralamaSayilar;

  @NonNull
  public final NiceSpinner spinnerIstatistiklerSiralamaSayilarEkstra;

  @NonNull
  public final NiceSpinner spinnerIstatistiklerSiralamaSayilarSuperstar;

  /**
   * Private, so an instance comes only from bind, after every view has been found non-null.
   */
  private FragmentIstatistikSayilarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonIstatistikViewSwitchSayilar,
      @NonNull MaterialButton buttonIstatistikViewSwitchSayilarEkstra,
      @NonNull MaterialButton buttonIstatistikViewSwitchSuperstar,
      @NonNull MaterialButtonToggleGroup layoutIstatistikSayilarButtonHolder,
      @NonNull LinearLayout linearLayoutIstatistikSayilar,
      @NonNull LinearLayout linearLayoutIstatistikSayilarEkstra,
      @NonNull LinearLayout linearLayoutIstatistikSayilarSuperstar,
      @NonNull RecyclerView recylerViewIstatistikSayilar,
      @NonNull RecyclerView recylerViewIstatistikSayilarEkstra,
      @NonNull RecyclerView recylerViewIstatistikSayilarSuperstar,
      @NonNull NiceSpinner spinnerIstatistiklerSiralamaSayilar,
      @NonNull NiceSpinner spinnerIstatistiklerSiralamaSayilarEkstra,
      @NonNull NiceSpinner spinnerIstatistiklerSiralamaSayilarSuperstar) {
    this.rootView = rootView;
    this.buttonIstatistikViewSwitchSayilar = buttonIstatistikViewSwitchSayilar;
    this.buttonIstatistikViewSwitchSayilarEkstra = buttonIstatistikViewSwitchSayilarEkstra;
    this.buttonIstatistikViewSwitchSuperstar = buttonIstatistikViewSwitchSuperstar;
    this.layoutIstatistikSayilarButtonHolder = layoutIstatistikSayilarButtonHolder;
    this.linearLayoutIstatistikSayilar = linearLayoutIstatistikSayilar;
    this.linearLayoutIstatistikSayilarEkstra = linearLayoutIstatistikSayilarEkstra;
    this.linearLayoutIstatistikSayilarSuperstar = linearLayoutIstatistikSayilarSuperstar;
    this.recylerViewIstatistikSayilar = recylerViewIstatistikSayilar;
    this.recylerViewIstatistikSayilarEkstra = recylerViewIstatistikSayilarEkstra;
    this.recylerViewIstatistikSayilarSuperstar = recylerViewIstatistikSayilarSuperstar;
    this.spinnerIstatistiklerSiralamaSayilar = spinnerIstatistiklerSiralamaSayilar;
    this.spinnerIstatistiklerSiralamaSayilarEkstra = spinnerIstatistiklerSiralamaSayilarEkstra;
    this.spinnerIstatistiklerSiralamaSayilarSuperstar = spinnerIstatistiklerSiralamaSayilarSuperstar;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes from the XML.
   */
  @NonNull
  public static FragmentIstatistikSayilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIstatistikSayilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root and not the parent; a
    // non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_istatistik_sayilar, parent, false);
    // Attaches by hand after inflating; with attachToParent true, parent must not be null, or
    // addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root was already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentIstatistikSayilarBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it names the view that was not
    // found.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below, and only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.buttonIstatistikViewSwitchSayilar;
      // findChildViewById searches below rootView and returns null when no view has that ID; a
      // view of another class with this ID fails the assignment with ClassCastException instead.
      MaterialButton buttonIstatistikViewSwitchSayilar = ViewBindings.findChildViewById(rootView, id);
      if (buttonIstatistikViewSwitchSayilar == null) {
        break missingId;
      }

      id = R.id.buttonIstatistikViewSwitchSayilarEkstra;
      MaterialButton buttonIstatistikViewSwitchSayilarEkstra = ViewBindings.findChildViewById(rootView, id);
      if (buttonIstatistikViewSwitchSayilarEkstra == null) {
        break missingId;
      }

      id = R.id.buttonIstatistikViewSwitchSuperstar;
      MaterialButton buttonIstatistikViewSwitchSuperstar = ViewBindings.findChildViewById(rootView, id);
      if (buttonIstatistikViewSwitchSuperstar == null) {
        break missingId;
      }

      id = R.id.layoutIstatistikSayilarButtonHolder;
      MaterialButtonToggleGroup layoutIstatistikSayilarButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutIstatistikSayilarButtonHolder == null) {
        break missingId;
      }

      id = R.id.linearLayoutIstatistikSayilar;
      LinearLayout linearLayoutIstatistikSayilar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIstatistikSayilar == null) {
        break missingId;
      }

      id = R.id.linearLayoutIstatistikSayilarEkstra;
      LinearLayout linearLayoutIstatistikSayilarEkstra = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIstatistikSayilarEkstra == null) {
        break missingId;
      }

      id = R.id.linearLayoutIstatistikSayilarSuperstar;
      LinearLayout linearLayoutIstatistikSayilarSuperstar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIstatistikSayilarSuperstar == null) {
        break missingId;
      }

      id = R.id.recylerViewIstatistikSayilar;
      RecyclerView recylerViewIstatistikSayilar = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewIstatistikSayilar == null) {
        break missingId;
      }

      id = R.id.recylerViewIstatistikSayilarEkstra;
      RecyclerView recylerViewIstatistikSayilarEkstra = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewIstatistikSayilarEkstra == null) {
        break missingId;
      }

      id = R.id.recylerViewIstatistikSayilarSuperstar;
      RecyclerView recylerViewIstatistikSayilarSuperstar = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewIstatistikSayilarSuperstar == null) {
        break missingId;
      }

      id = R.id.spinnerIstatistiklerSiralamaSayilar;
      NiceSpinner spinnerIstatistiklerSiralamaSayilar = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIstatistiklerSiralamaSayilar == null) {
        break missingId;
      }

      // The order of lookups decides which ID is reported: with both the extra and the SuperStar
      // spinner absent, the error names the extra one, since it is checked first.
      id = R.id.spinnerIstatistiklerSiralamaSayilarEkstra;
      NiceSpinner spinnerIstatistiklerSiralamaSayilarEkstra = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIstatistiklerSiralamaSayilarEkstra == null) {
        break missingId;
      }

      id = R.id.spinnerIstatistiklerSiralamaSayilarSuperstar;
      NiceSpinner spinnerIstatistiklerSiralamaSayilarSuperstar = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIstatistiklerSiralamaSayilarSuperstar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentIstatistikSayilarBinding((LinearLayout) rootView,
          buttonIstatistikViewSwitchSayilar, buttonIstatistikViewSwitchSayilarEkstra,
          buttonIstatistikViewSwitchSuperstar, layoutIstatistikSayilarButtonHolder,
          linearLayoutIstatistikSayilar, linearLayoutIstatistikSayilarEkstra,
          linearLayoutIstatistikSayilarSuperstar, recylerViewIstatistikSayilar,
          recylerViewIstatistikSayilarEkstra, recylerViewIstatistikSayilarSuperstar,
          spinnerIstatistiklerSiralamaSayilar, spinnerIstatistiklerSiralamaSayilarEkstra,
          spinnerIstatistiklerSiralamaSayilarSuperstar);
    }
    // getResourceName turns the int ID into its full resource name for the message and throws
    // Resources.NotFoundException if the ID has none.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, never as a null field
    // on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
