/*
 * Maps one inflated donate menu frame to typed fields. The inflate methods create the view tree
 * and hand it to bind. Bind looks up nine header views beneath the root, one after another, before
 * it constructs the binding. The first view it cannot find stops the search, and that view is
 * reported by resource name in a NullPointerException. The views are stored in final fields by the
 * private constructor and are not replaced later.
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
 * Handles to R.layout.donate_menu_render, the donate menu's frame: the header (title, back or exit
 * button, balance with its drop-down list, top-up and refresh buttons). The screens are added to
 * its root beneath the header.
 */
public final class DonateMenuRenderBinding implements ViewBinding {
  /**
   * The ConstraintLayout handed out by getRoot. It comes from casting the bound view, which
   * happens only after all nine lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backButtonText;

  /**
   * Bind only finds this list. It sets no adapter or layout manager on it, so those stay with
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView balanceRc;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView donateBalance;

  @NonNull
  public final TextView donateCaseCount;

  @NonNull
  public final ImageView donateMoneyIc;

  @NonNull
  public final LinearLayout exitButton;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final TextView topUpButton;

  private DonateMenuRenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backButtonText, @NonNull RecyclerView balanceRc,
      @NonNull TextView categoryName, @NonNull TextView donateBalance,
      @NonNull TextView donateCaseCount, @NonNull ImageView donateMoneyIc,
      @NonNull LinearLayout exitButton, @NonNull TextView refreshButton,
      @NonNull TextView topUpButton) {
    this.rootView = rootView;
    this.backButtonText = backButtonText;
    this.balanceRc = balanceRc;
    this.categoryName = categoryName;
    this.donateBalance = donateBalance;
    this.donateCaseCount = donateCaseCount;
    this.donateMoneyIc = donateMoneyIc;
    this.exitButton = exitButton;
    this.refreshButton = refreshButton;
    this.topUpButton = topUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false to the three-argument form, so the new tree is left detached.
   */
  @NonNull
  public static DonateMenuRenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is decided here instead. With
   * attachToParent true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static DonateMenuRenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.donate_menu_render, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateMenuRenderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the code after the block can report it.
    int id;
    missingId: {
      // Lookups run in field order. A missing view ends the search at once, so the IDs after it
      // are not checked.
      id = R.id.back_button_text;
      TextView backButtonText = ViewBindings.findChildViewById(rootView, id);
      if (backButtonText == null) {
        break missingId;
      }

      id = R.id.balance_rc;
      RecyclerView balanceRc = ViewBindings.findChildViewById(rootView, id);
      if (balanceRc == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.donate_balance;
      TextView donateBalance = ViewBindings.findChildViewById(rootView, id);
      if (donateBalance == null) {
        break missingId;
      }

      id = R.id.donate_case_count;
      TextView donateCaseCount = ViewBindings.findChildViewById(rootView, id);
      if (donateCaseCount == null) {
        break missingId;
      }

      id = R.id.donate_money_ic;
      ImageView donateMoneyIc = ViewBindings.findChildViewById(rootView, id);
      if (donateMoneyIc == null) {
        break missingId;
      }

      id = R.id.exit_button;
      LinearLayout exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.top_up_button;
      TextView topUpButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with a ClassCastException, not
      // with the missing-view message.
      return new DonateMenuRenderBinding((ConstraintLayout) rootView, backButtonText, balanceRc,
          categoryName, donateBalance, donateCaseCount, donateMoneyIc, exitButton, refreshButton,
          topUpButton);
    }
    // Reached only by a break. For example, if balance_rc is absent, the message ends in
    // id/balance_rc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
