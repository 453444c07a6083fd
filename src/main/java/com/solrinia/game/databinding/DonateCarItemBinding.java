/*
 * Binds a car tile. bind looks up the image, then the name, under the given root and returns them
 * with the LinearLayout root. Otherwise it throws a NullPointerException carrying the resource
 * name of the first one missing. inflate builds the view and then runs the same bind.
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
 * Handles to R.layout.donate_car_item: a car tile with its image and name.
 */
public final class DonateCarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carIc;

  @NonNull
  public final TextView name;

  private DonateCarItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView carIc,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.carIc = carIc;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A true attachToParent then adds the view by hand, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.donate_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateCarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // car_ic is checked before name, so a tile lacking both reports car_ic.
      id = R.id.car_ic;
      ImageView carIc = ViewBindings.findChildViewById(rootView, id);
      if (carIc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DonateCarItemBinding((LinearLayout) rootView, carIc, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
