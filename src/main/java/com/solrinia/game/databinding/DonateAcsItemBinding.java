/*
 * Turns one accessory item view into typed handles. bind looks up the icon, buy button, name and
 * price in that order and wraps them with the LinearLayout root. If one is absent, it stops at the
 * first such view and throws with that view's resource name. inflate is the entry point when the
 * item view has not been created yet.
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
 * Handles to R.layout.donate_acs_item: an accessory card with its image, name, price and buy
 * button.
 */
public final class DonateAcsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acsIc;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  private DonateAcsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView acsIc,
      @NonNull TextView buyButton, @NonNull TextView name, @NonNull TextView price) {
    this.rootView = rootView;
    this.acsIc = acsIc;
    this.buyButton = buyButton;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateAcsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The three-argument form, given a parent and false, lets the
    // inflater build layout params for that container without adding the view to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateAcsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.donate_acs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateAcsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: acs_ic, buy_button, name, price. If name and price are both
    // missing, the message names name because it is checked first.
    missingId: {
      id = R.id.acs_ic;
      ImageView acsIc = ViewBindings.findChildViewById(rootView, id);
      if (acsIc == null) {
        break missingId;
      }

      id = R.id.buy_button;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Arguments go in constructor order. The cast requires the layout's root to be a
      // LinearLayout.
      return new DonateAcsItemBinding((LinearLayout) rootView, acsIc, buyButton, name, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
