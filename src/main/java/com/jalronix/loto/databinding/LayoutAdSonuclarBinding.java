/*
 * Gives typed access to the views of the layout_ad_sonuclar layout, whose root is a NativeAdView.
 * Both inflate overloads build the view tree and hand it to bind. bind looks up four child views
 * by id in a fixed order and throws at the first one it cannot find; otherwise it returns an
 * instance holding all of them. The fields are final and point into that one tree, so an instance
 * stays tied to the root it was bound from.
 */
package com.jalronix.loto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalronix.loto.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class LayoutAdSonuclarBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final Button buttonCallToAction;

  @NonNull
  public final ImageView imageViewAdIcon;

  /**
   * Same object as the root returned by getRoot; bind gets it by casting rootView, not by an id
   * lookup.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView textViewAdBody;

  @NonNull
  public final TextView textViewAdHeadline;

  private LayoutAdSonuclarBinding(@NonNull NativeAdView rootView,
      @NonNull Button buttonCallToAction, @NonNull ImageView imageViewAdIcon,
      @NonNull NativeAdView nativeAdView, @NonNull TextView textViewAdBody,
      @NonNull TextView textViewAdHeadline) {
    this.rootView = rootView;
    this.buttonCallToAction = buttonCallToAction;
    this.imageViewAdIcon = imageViewAdIcon;
    this.nativeAdView = nativeAdView;
    this.textViewAdBody = textViewAdBody;
    this.textViewAdHeadline = textViewAdHeadline;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdSonuclarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdSonuclarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to work out layout parameters and is told not to attach.
    // Attaching is done by hand below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_ad_sonuclar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSonuclarBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was absent. For example, a missing icon leaves R.id.imageViewAdIcon here, and the message
    // ends in a name of the form package:id/imageViewAdIcon.
    int id;
    missingId: {
      id = R.id.buttonCallToAction;
      Button buttonCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallToAction == null) {
        break missingId;
      }

      id = R.id.imageViewAdIcon;
      ImageView imageViewAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a NativeAdView.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.textViewAdBody;
      TextView textViewAdBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdBody == null) {
        break missingId;
      }

      id = R.id.textViewAdHeadline;
      TextView textViewAdHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdHeadline == null) {
        break missingId;
      }

      return new LayoutAdSonuclarBinding((NativeAdView) rootView, buttonCallToAction,
          imageViewAdIcon, nativeAdView, textViewAdBody, textViewAdHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
