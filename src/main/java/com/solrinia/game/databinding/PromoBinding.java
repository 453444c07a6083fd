/*
 * Holds typed handles to the promotion screen: the title, subtitle, badge, bonus and timer texts,
 * the buy, donate and later texts, and the prize list. bind checks the nine children in the order
 * of the fields, which is the alphabetical order of their ids, and stops at the first one that is
 * missing. A layout lacking several of them therefore reports only the earliest in that order.
 * Both inflate methods return through bind, so any binding in hand has every field set.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

/**
 * Binding for promo. Every view below is required; bind fails on the first one missing.
 */
public final class PromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView promoBadge;

  @NonNull
  public final TextView promoBonus;

  @NonNull
  public final TextView promoBuy;

  @NonNull
  public final TextView promoDonate;

  @NonNull
  public final TextView promoLater;

  /**
   * This is the only child that is not a TextView. The binding sets no adapter or layout manager
   * on it, so it stays empty until the caller supplies them.
   */
  @NonNull
  public final RecyclerView promoPrizesRc;

  @NonNull
  public final TextView promoSubtitle;

  @NonNull
  public final TextView promoTimer;

  @NonNull
  public final TextView promoTitle;

  private PromoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView promoBadge, @NonNull TextView promoBonus, @NonNull TextView promoBuy, @NonNull TextView promoDonate, @NonNull TextView promoLater, @NonNull RecyclerView promoPrizesRc, @NonNull TextView promoSubtitle, @NonNull TextView promoTimer, @NonNull TextView promoTitle) {
    this.rootView = rootView;
    this.promoBadge = promoBadge;
    this.promoBonus = promoBonus;
    this.promoBuy = promoBuy;
    this.promoDonate = promoDonate;
    this.promoLater = promoLater;
    this.promoPrizesRc = promoPrizesRc;
    this.promoSubtitle = promoSubtitle;
    this.promoTimer = promoTimer;
    this.promoTitle = promoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if promoBuy and promoTimer are both absent, the lookups for promoBadge and
      // promoBonus succeed and the break happens at promoBuy. The message names promoBuy, and
      // promoTimer is never looked up.
      id = R.id.promoBadge;
      TextView promoBadge = ViewBindings.findChildViewById(rootView, id);
      if (promoBadge == null) {
        break missingId;
      }

      id = R.id.promoBonus;
      TextView promoBonus = ViewBindings.findChildViewById(rootView, id);
      if (promoBonus == null) {
        break missingId;
      }

      id = R.id.promoBuy;
      TextView promoBuy = ViewBindings.findChildViewById(rootView, id);
      if (promoBuy == null) {
        break missingId;
      }

      id = R.id.promoDonate;
      TextView promoDonate = ViewBindings.findChildViewById(rootView, id);
      if (promoDonate == null) {
        break missingId;
      }

      id = R.id.promoLater;
      TextView promoLater = ViewBindings.findChildViewById(rootView, id);
      if (promoLater == null) {
        break missingId;
      }

      id = R.id.promoPrizesRc;
      RecyclerView promoPrizesRc = ViewBindings.findChildViewById(rootView, id);
      if (promoPrizesRc == null) {
        break missingId;
      }

      id = R.id.promoSubtitle;
      TextView promoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (promoSubtitle == null) {
        break missingId;
      }

      id = R.id.promoTimer;
      TextView promoTimer = ViewBindings.findChildViewById(rootView, id);
      if (promoTimer == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned a view; the cast then fixes the root's type
      // as ConstraintLayout.
      return new PromoBinding((ConstraintLayout) rootView, promoBadge, promoBonus, promoBuy, promoDonate, promoLater, promoPrizesRc, promoSubtitle, promoTimer, promoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
