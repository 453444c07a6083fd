/*
 * Gives typed access to the eight category buttons of one inflated donate menu layout, plus its
 * root. Both inflate methods build the view tree and pass it to bind; a caller that already has
 * the tree calls bind directly. Bind checks every button beneath the root in a fixed order. It
 * returns a binding only when all eight are found, and otherwise throws an exception naming the
 * first missing ID. The views sit in final fields set once by the private constructor, so callers
 * read them without searching the tree again.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

/**
 * Handles to R.layout.donate_menu_layout: the eight category buttons of the donate menu.
 */
public final class DonateMenuLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind gets it by casting the view it was given to LinearLayout, after all
   * eight buttons were found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessoriesButton;

  @NonNull
  public final TextView carsButton;

  @NonNull
  public final TextView caseButton;

  @NonNull
  public final TextView currencyButton;

  @NonNull
  public final TextView serviceButton;

  @NonNull
  public final TextView skinsButton;

  @NonNull
  public final TextView stockButton;

  @NonNull
  public final TextView vipStatusButton;

  private DonateMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessoriesButton, @NonNull TextView carsButton,
      @NonNull TextView caseButton, @NonNull TextView currencyButton,
      @NonNull TextView serviceButton, @NonNull TextView skinsButton, @NonNull TextView stockButton,
      @NonNull TextView vipStatusButton) {
    this.rootView = rootView;
    this.accessoriesButton = accessoriesButton;
    this.carsButton = carsButton;
    this.caseButton = caseButton;
    this.currencyButton = currencyButton;
    this.serviceButton = serviceButton;
    this.skinsButton = skinsButton;
    this.stockButton = stockButton;
    this.vipStatusButton = vipStatusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static DonateMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so its layout params can be computed, but never lets the inflater
   * attach. Attaching happens through addView only when attachToParent is true, and parent must
   * then be non-null. The result always goes through bind.
   */
  @NonNull
  public static DonateMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.donate_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateMenuLayoutBinding bind(@NonNull View rootView) {
    // Each step writes the ID before its lookup, so after a break this holds the ID of the view
    // that was missing.
    int id;
    // A break skips the return and falls through to the throw below. Running the block to its end
    // returns the binding.
    missingId: {
      id = R.id.accessories_button;
      TextView accessoriesButton = ViewBindings.findChildViewById(rootView, id);
      if (accessoriesButton == null) {
        break missingId;
      }

      id = R.id.cars_button;
      TextView carsButton = ViewBindings.findChildViewById(rootView, id);
      if (carsButton == null) {
        break missingId;
      }

      id = R.id.case_button;
      TextView caseButton = ViewBindings.findChildViewById(rootView, id);
      if (caseButton == null) {
        break missingId;
      }

      id = R.id.currency_button;
      TextView currencyButton = ViewBindings.findChildViewById(rootView, id);
      if (currencyButton == null) {
        break missingId;
      }

      id = R.id.service_button;
      TextView serviceButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceButton == null) {
        break missingId;
      }

      id = R.id.skins_button;
      TextView skinsButton = ViewBindings.findChildViewById(rootView, id);
      if (skinsButton == null) {
        break missingId;
      }

      id = R.id.stock_button;
      TextView stockButton = ViewBindings.findChildViewById(rootView, id);
      if (stockButton == null) {
        break missingId;
      }

      id = R.id.vip_status_button;
      TextView vipStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (vipStatusButton == null) {
        break missingId;
      }

      return new DonateMenuLayoutBinding((LinearLayout) rootView, accessoriesButton, carsButton,
          caseButton, currencyButton, serviceButton, skinsButton, stockButton, vipStatusButton);
    }
    // Turns the int ID into a name of the form package:id/name. If both cars_button and
    // case_button are absent, only cars_button is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
