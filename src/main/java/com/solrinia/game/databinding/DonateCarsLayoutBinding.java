/*
 * Binds the cars screen. inflate creates the tree, and bind looks up nine children: the list, the
 * image, the name, speed and tank texts, the price, both buttons and the info container. bind
 * returns a binding around the ConstraintLayout root, or throws for the first child missing. The
 * binding holds no state beyond these final references, and callers read and change the views
 * through the public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

/**
 * Handles to R.layout.donate_cars_layout: the cars grid and the detail panel of the chosen car.
 */
public final class DonateCarsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buy_button is also an id in DonateAcsItemBinding. Each binding searches only under its own
   * root, so the two lookups do not interfere.
   */
  @NonNull
  public final TextView buyButton;

  @NonNull
  public final ImageView carIc;

  @NonNull
  public final LinearLayout carInfoContainer;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView carSpeed;

  @NonNull
  public final RecyclerView carsRc;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tankCapacity;

  @NonNull
  public final TextView testDriveButton;

  /**
   * Private, and reached only from bind once all nine lookups have succeeded. Several parameters
   * share the TextView type, so two swapped arguments would still compile.
   */
  private DonateCarsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyButton,
      @NonNull ImageView carIc, @NonNull LinearLayout carInfoContainer, @NonNull TextView carName,
      @NonNull TextView carSpeed, @NonNull RecyclerView carsRc, @NonNull TextView price,
      @NonNull TextView tankCapacity, @NonNull TextView testDriveButton) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.carIc = carIc;
    this.carInfoContainer = carInfoContainer;
    this.carName = carName;
    this.carSpeed = carSpeed;
    this.carsRc = carsRc;
    this.price = price;
    this.tankCapacity = tankCapacity;
    this.testDriveButton = testDriveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateCarsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateCarsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true, it is added with addView, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.donate_cars_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateCarsLayoutBinding bind(@NonNull View rootView) {
    // Lookups follow the id names in sorted order. car_info_container and car_name come before
    // cars_rc because '_' sorts before 's'. So a layout missing both car_speed and cars_rc reports
    // car_speed.
    int id;
    missingId: {
      id = R.id.buy_button;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.car_ic;
      ImageView carIc = ViewBindings.findChildViewById(rootView, id);
      if (carIc == null) {
        break missingId;
      }

      id = R.id.car_info_container;
      LinearLayout carInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (carInfoContainer == null) {
        break missingId;
      }

      id = R.id.car_name;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.car_speed;
      TextView carSpeed = ViewBindings.findChildViewById(rootView, id);
      if (carSpeed == null) {
        break missingId;
      }

      id = R.id.cars_rc;
      RecyclerView carsRc = ViewBindings.findChildViewById(rootView, id);
      if (carsRc == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tank_capacity;
      TextView tankCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tankCapacity == null) {
        break missingId;
      }

      id = R.id.test_drive_button;
      TextView testDriveButton = ViewBindings.findChildViewById(rootView, id);
      if (testDriveButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and happens only after every lookup has passed.
      return new DonateCarsLayoutBinding((ConstraintLayout) rootView, buyButton, carIc,
          carInfoContainer, carName, carSpeed, carsRc, price, tankCapacity, testDriveButton);
    }
    // Reached only through a break. The stored id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
