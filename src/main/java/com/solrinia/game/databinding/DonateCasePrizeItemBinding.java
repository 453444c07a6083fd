/*
 * Wraps one inflated prize cell. inflate builds the view tree from the layout and passes it to
 * bind. bind looks up the image and then the name among the views under the root, and throws as
 * soon as one is absent. The two view fields are public and final, so a caller sets the picture
 * and text directly.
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
 * Handles to R.layout.donate_case_prize_item, one prize cell of the case contents and the
 * roulettes; the root carries the rarity background. Both views are required.
 */
public final class DonateCasePrizeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView prizeImg;

  @NonNull
  public final TextView prizeName;

  private DonateCasePrizeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView prizeImg, @NonNull TextView prizeName) {
    this.rootView = rootView;
    this.prizeImg = prizeImg;
    this.prizeName = prizeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateCasePrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateCasePrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params and the addView
    // below does the attaching. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.donate_case_prize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateCasePrizeItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id being checked, so a break out of this block lets the code after it name the
    // missing view. prize_img is checked before prize_name.
    missingId: {
      id = R.id.prize_img;
      ImageView prizeImg = ViewBindings.findChildViewById(rootView, id);
      if (prizeImg == null) {
        break missingId;
      }

      id = R.id.prize_name;
      TextView prizeName = ViewBindings.findChildViewById(rootView, id);
      if (prizeName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new DonateCasePrizeItemBinding((LinearLayout) rootView, prizeImg, prizeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
