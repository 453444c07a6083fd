/*
 * Wraps the views of the donate_skin_item layout in one object, so callers reach each child
 * through a typed field instead of repeated lookups. Either inflate overload creates the view tree
 * and hands it to bind. bind finds every required child by id and only then calls the private
 * constructor. bind can also be called directly on a root that was inflated elsewhere. Because
 * bind is the only caller of the constructor, every instance holds all nine public views, and the
 * final fields keep pointing at the views found at bind time.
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

public final class DonateSkinItemBinding implements ViewBinding {
  /**
   * Same object as donateSkinItem; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buyButton;

  @NonNull
  public final ConstraintLayout checkButton;

  /**
   * Not found by a lookup: bind fills it by casting rootView, so it is the root itself.
   */
  @NonNull
  public final ConstraintLayout donateSkinItem;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView skin;

  @NonNull
  public final ConstraintLayout skinContainer;

  @NonNull
  public final ImageView skinIc;

  @NonNull
  public final ConstraintLayout skinNameContainer;

  @NonNull
  public final TextView skinPrice;

  private DonateSkinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buyButton, @NonNull ConstraintLayout checkButton,
      @NonNull ConstraintLayout donateSkinItem, @NonNull TextView name, @NonNull ImageView skin,
      @NonNull ConstraintLayout skinContainer, @NonNull ImageView skinIc,
      @NonNull ConstraintLayout skinNameContainer, @NonNull TextView skinPrice) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.checkButton = checkButton;
    this.donateSkinItem = donateSkinItem;
    this.name = name;
    this.skin = skin;
    this.skinContainer = skinContainer;
    this.skinIc = skinIc;
    this.skinNameContainer = skinNameContainer;
    this.skinPrice = skinPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateSkinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateSkinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; addView below adds it only when asked. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.donate_skin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateSkinItemBinding bind(@NonNull View rootView) {
    // Each step stores its id here before searching, so when a lookup fails and breaks out, id
    // still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.buy_button;
      // Searches rootView's descendants; a null result means the layout lacks this id, and control
      // jumps past the return to the exception.
      ConstraintLayout buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.check_button;
      ConstraintLayout checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a ConstraintLayout fails here with
      // ClassCastException, but only after buy_button and check_button were found.
      ConstraintLayout donateSkinItem = (ConstraintLayout) rootView;

      // Checks run in this fixed order and stop at the first miss, so if name and skin_price are
      // both absent, only name is reported.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.skin;
      ImageView skin = ViewBindings.findChildViewById(rootView, id);
      if (skin == null) {
        break missingId;
      }

      id = R.id.skin_container;
      ConstraintLayout skinContainer = ViewBindings.findChildViewById(rootView, id);
      if (skinContainer == null) {
        break missingId;
      }

      id = R.id.skin_ic;
      ImageView skinIc = ViewBindings.findChildViewById(rootView, id);
      if (skinIc == null) {
        break missingId;
      }

      id = R.id.skin_name_container;
      ConstraintLayout skinNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (skinNameContainer == null) {
        break missingId;
      }

      id = R.id.skin_price;
      TextView skinPrice = ViewBindings.findChildViewById(rootView, id);
      if (skinPrice == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView is passed both as the root and as
      // donateSkinItem.
      return new DonateSkinItemBinding((ConstraintLayout) rootView, buyButton, checkButton,
          donateSkinItem, name, skin, skinContainer, skinIc, skinNameContainer, skinPrice);
    }
    // The full resource name, such as "com.solrinia.game:id/skin_price", makes the message point at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
