/*
 * Binds the compact promotion view: a pill container and a timer text inside a ConstraintLayout
 * root. inflate turns the layout into views and passes the root to bind, which resolves the pill
 * first and the timer second. A missing view ends binding with a NullPointerException that names
 * it. An intact layout yields a binding whose root, pill and timer are all non-null.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

/**
 * Binding for promo_mini. Every view below is required; bind fails on the first one missing.
 */
public final class PromoMiniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so bind's generic lookup is cast to that type. A different view
   * class under this id throws ClassCastException at that lookup rather than later.
   */
  @NonNull
  public final ConstraintLayout promoMiniPill;

  @NonNull
  public final TextView promoMiniTimer;

  private PromoMiniBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout promoMiniPill, @NonNull TextView promoMiniTimer) {
    this.rootView = rootView;
    this.promoMiniPill = promoMiniPill;
    this.promoMiniTimer = promoMiniTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, so the caller must add
    // getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoMiniBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promoMiniPill;
      ConstraintLayout promoMiniPill = ViewBindings.findChildViewById(rootView, id);
      if (promoMiniPill == null) {
        break missingId;
      }

      id = R.id.promoMiniTimer;
      TextView promoMiniTimer = ViewBindings.findChildViewById(rootView, id);
      if (promoMiniTimer == null) {
        break missingId;
      }

      return new PromoMiniBinding((ConstraintLayout) rootView, promoMiniPill, promoMiniTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
