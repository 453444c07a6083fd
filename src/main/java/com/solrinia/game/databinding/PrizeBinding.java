/*
 * Gives typed access to the views of a prize layout: a caption, an exit image, a give button built
 * as a ConstraintLayout with its own label, and the item picture. Either inflate method ends in
 * bind, which checks every child and builds the object. The fields are final, so a binding always
 * refers to the views of the one root it was built from.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

/**
 * Binding for prize. Every view below is required; bind fails on the first one missing.
 */
public final class PrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final ConstraintLayout giveButton;

  @NonNull
  public final TextView giveButtonText;

  @NonNull
  public final ImageView itemImg;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private PrizeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption, @NonNull ImageView exitButton, @NonNull ConstraintLayout giveButton, @NonNull TextView giveButtonText, @NonNull ImageView itemImg) {
    this.rootView = rootView;
    this.caption = caption;
    this.exitButton = exitButton;
    this.giveButton = giveButton;
    this.giveButtonText = giveButtonText;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached root. The root's own layout_ attributes from the
    // XML have no parent to build params from, so they are not applied until the root is added
    // with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.exitButton;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.giveButton;
      ConstraintLayout giveButton = ViewBindings.findChildViewById(rootView, id);
      if (giveButton == null) {
        break missingId;
      }

      id = R.id.giveButtonText;
      TextView giveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (giveButtonText == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      return new PrizeBinding((ConstraintLayout) rootView, caption, exitButton, giveButton, giveButtonText, itemImg);
    }
    // Reached only through a break. id then holds the id whose lookup returned null, and
    // getResourceName turns it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
