/*
 * Binds one cell of the promotion's prize list: an icon image and a name text on a
 * ConstraintLayout root. A list adapter can inflate it with the list as parent and attach set to
 * false. The cell then gets layout params from the list while the list decides when to attach it.
 * bind looks up the icon before the name and builds a holder for both.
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
 * Binding for promo_prize_item. Every view below is required; bind fails on the first one missing.
 */
public final class PromoPrizeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView prizeIc;

  @NonNull
  public final TextView prizeName;

  private PromoPrizeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView prizeIc, @NonNull TextView prizeName) {
    this.rootView = rootView;
    this.prizeIc = prizeIc;
    this.prizeName = prizeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching matches what RecyclerView expects from a
    // cell, since the list adds the view itself. With attachToParent set to true, the view would
    // already have a parent when the list tries to add it.
    View root = inflater.inflate(R.layout.promo_prize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoPrizeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prizeIc;
      ImageView prizeIc = ViewBindings.findChildViewById(rootView, id);
      if (prizeIc == null) {
        break missingId;
      }

      id = R.id.prizeName;
      TextView prizeName = ViewBindings.findChildViewById(rootView, id);
      if (prizeName == null) {
        break missingId;
      }

      return new PromoPrizeItemBinding((ConstraintLayout) rootView, prizeIc, prizeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
