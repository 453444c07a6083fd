/*
 * Binds one storage row. inflate creates the LinearLayout tree and passes it to bind, which checks
 * the five children in alphabetical id order and throws on the first absent one. getButton is
 * typed as a TextView, so a click listener for it goes on that TextView.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

/**
 * Handles to R.layout.donate_case_storage_item, one won prize of the storage: its picture, name,
 * days left with their clock, and the get button. All of them are required.
 */
public final class DonateCaseStorageItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it is given to LinearLayout before storing
   * it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clockIc;

  @NonNull
  public final TextView daysLeft;

  @NonNull
  public final TextView getButton;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  /**
   * Private, so only bind creates instances, after every argument has been checked for null.
   */
  private DonateCaseStorageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView clockIc, @NonNull TextView daysLeft, @NonNull TextView getButton, @NonNull ImageView itemImg, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.clockIc = clockIc;
    this.daysLeft = daysLeft;
    this.getButton = getButton;
    this.itemImg = itemImg;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateCaseStorageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateCaseStorageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only lends layout params. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.donate_case_storage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DonateCaseStorageItemBinding bind(@NonNull View rootView) {
    int id;
    // id carries the id being checked out of this block. If get_button and item_name are both
    // absent, the message names get_button because it is checked first.
    missingId: {
      id = R.id.clock_ic;
      ImageView clockIc = ViewBindings.findChildViewById(rootView, id);
      if (clockIc == null) {
        break missingId;
      }

      id = R.id.days_left;
      TextView daysLeft = ViewBindings.findChildViewById(rootView, id);
      if (daysLeft == null) {
        break missingId;
      }

      id = R.id.get_button;
      TextView getButton = ViewBindings.findChildViewById(rootView, id);
      if (getButton == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Reached only when all five were found. rootView must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new DonateCaseStorageItemBinding((LinearLayout) rootView, clockIc, daysLeft, getButton, itemImg, itemName);
    }
    // getResourceName gives the full package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
