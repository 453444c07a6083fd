/*
 * Binds the services screen: the services list and the buy panel's name, price, container and
 * button under a ConstraintLayout root. Both inflate methods hand the tree to bind. Bind checks
 * for the five views in turn and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

/**
 * Handles to R.layout.donate_services_layout: the services list and the buy panel.
 */
public final class DonateServicesLayoutBinding implements ViewBinding {
  /**
   * The root getRoot returns. It is the ConstraintLayout cast of the bound view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyButton;

  /**
   * Held as a LinearLayout container, while the other four views are TextViews or a RecyclerView.
   * A view with this ID of another class fails in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout buyInfoContainer;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final RecyclerView servicesRc;

  private DonateServicesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyButton, @NonNull LinearLayout buyInfoContainer, @NonNull TextView price,
      @NonNull TextView serviceName, @NonNull RecyclerView servicesRc) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.buyInfoContainer = buyInfoContainer;
    this.price = price;
    this.serviceName = serviceName;
    this.servicesRc = servicesRc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateServicesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params only. Attaching happens through addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DonateServicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.donate_services_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateServicesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order buy_button, buy_info_container, price, service_name, services_rc.
      // The first one that fails ends the search.
      id = R.id.buy_button;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buy_info_container;
      LinearLayout buyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyInfoContainer == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.services_rc;
      RecyclerView servicesRc = ViewBindings.findChildViewById(rootView, id);
      if (servicesRc == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root of another type throws a
      // ClassCastException here.
      return new DonateServicesLayoutBinding((ConstraintLayout) rootView, buyButton,
          buyInfoContainer, price, serviceName, servicesRc);
    }
    // If price and services_rc are both missing, the message names only price, the earlier of the
    // two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
