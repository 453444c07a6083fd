/*
 * Binds the opened-case screen: two lists, the case picture, count buttons, spin and fast-open
 * buttons and the error views. The inflate methods feed the new tree to bind. Bind searches for
 * thirteen views beneath the root in a fixed order, and it also exposes the root under a second
 * field without searching for it. The binding is built only if every search succeeds. Otherwise
 * the first ID that was not found is named in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

/**
 * Handles to R.layout.donate_selected_case_layout: the roulette, the case contents, the case
 * picture and price, the multiplier and fast-open buttons, the spin button and the error. All of
 * them are required.
 */
public final class DonateSelectedCaseLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as donateSelectedCaseLayout, since both come from
   * one cast of the bound view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both RecyclerViews are only found here. Bind sets no adapter or layout manager on either one.
   */
  @NonNull
  public final RecyclerView caseContainsRc;

  @NonNull
  public final ImageView caseImg;

  /**
   * The count buttons are four fields named after their IDs: x1, x2, x5 and x10.
   */
  @NonNull
  public final TextView countCaseX1;

  @NonNull
  public final TextView countCaseX10;

  @NonNull
  public final TextView countCaseX2;

  @NonNull
  public final TextView countCaseX5;

  @NonNull
  public final TextView donateSelectHead;

  /**
   * The root itself, exposed under its own ID name; the popups are added to it.
   */
  @NonNull
  public final ConstraintLayout donateSelectedCaseLayout;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView fastOpenAcceptBtn;

  @NonNull
  public final TextView fastOpenDeclineBtn;

  @NonNull
  public final RecyclerView rouletteRc;

  @NonNull
  public final TextView tryLuckBtn;

  /**
   * Private, so every instance comes from bind. The root is passed twice, as rootView and as
   * donateSelectedCaseLayout.
   */
  private DonateSelectedCaseLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView caseContainsRc, @NonNull ImageView caseImg, @NonNull TextView countCaseX1, @NonNull TextView countCaseX10, @NonNull TextView countCaseX2, @NonNull TextView countCaseX5, @NonNull TextView donateSelectHead, @NonNull ConstraintLayout donateSelectedCaseLayout, @NonNull ImageView errorImg, @NonNull TextView errorTitle, @NonNull TextView fastOpenAcceptBtn, @NonNull TextView fastOpenDeclineBtn, @NonNull RecyclerView rouletteRc, @NonNull TextView tryLuckBtn) {
    this.rootView = rootView;
    this.caseContainsRc = caseContainsRc;
    this.caseImg = caseImg;
    this.countCaseX1 = countCaseX1;
    this.countCaseX10 = countCaseX10;
    this.countCaseX2 = countCaseX2;
    this.countCaseX5 = countCaseX5;
    this.donateSelectHead = donateSelectHead;
    this.donateSelectedCaseLayout = donateSelectedCaseLayout;
    this.errorImg = errorImg;
    this.errorTitle = errorTitle;
    this.fastOpenAcceptBtn = fastOpenAcceptBtn;
    this.fastOpenDeclineBtn = fastOpenDeclineBtn;
    this.rouletteRc = rouletteRc;
    this.tryLuckBtn = tryLuckBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateSelectedCaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach. If attachToParent is true, parent must be non-null,
   * because addView is then called on it.
   */
  @NonNull
  public static DonateSelectedCaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.donate_selected_case_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateSelectedCaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break here lets the throw below name the exact
    // view that was absent.
    missingId: {
      id = R.id.case_contains_rc;
      RecyclerView caseContainsRc = ViewBindings.findChildViewById(rootView, id);
      if (caseContainsRc == null) {
        break missingId;
      }

      // The lookup is limited to this root's subtree, so the same ID name in another layout does
      // not interfere.
      id = R.id.case_img;
      ImageView caseImg = ViewBindings.findChildViewById(rootView, id);
      if (caseImg == null) {
        break missingId;
      }

      id = R.id.count_case_x1;
      TextView countCaseX1 = ViewBindings.findChildViewById(rootView, id);
      if (countCaseX1 == null) {
        break missingId;
      }

      id = R.id.count_case_x10;
      TextView countCaseX10 = ViewBindings.findChildViewById(rootView, id);
      if (countCaseX10 == null) {
        break missingId;
      }

      id = R.id.count_case_x2;
      TextView countCaseX2 = ViewBindings.findChildViewById(rootView, id);
      if (countCaseX2 == null) {
        break missingId;
      }

      id = R.id.count_case_x5;
      TextView countCaseX5 = ViewBindings.findChildViewById(rootView, id);
      if (countCaseX5 == null) {
        break missingId;
      }

      id = R.id.donate_select_head;
      TextView donateSelectHead = ViewBindings.findChildViewById(rootView, id);
      if (donateSelectHead == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, because findChildViewById searches only beneath the
      // root and never matches the root itself. This step has no null check, so it can never break
      // the block.
      ConstraintLayout donateSelectedCaseLayout = (ConstraintLayout) rootView;

      id = R.id.error_img;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.fast_open_accept_btn;
      TextView fastOpenAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (fastOpenAcceptBtn == null) {
        break missingId;
      }

      id = R.id.fast_open_decline_btn;
      TextView fastOpenDeclineBtn = ViewBindings.findChildViewById(rootView, id);
      if (fastOpenDeclineBtn == null) {
        break missingId;
      }

      id = R.id.roulette_rc;
      RecyclerView rouletteRc = ViewBindings.findChildViewById(rootView, id);
      if (rouletteRc == null) {
        break missingId;
      }

      id = R.id.try_luck_btn;
      TextView tryLuckBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryLuckBtn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout has already failed with a ClassCastException at the
      // earlier cast, before any of the later lookups run.
      return new DonateSelectedCaseLayoutBinding((ConstraintLayout) rootView, caseContainsRc, caseImg, countCaseX1, countCaseX10, countCaseX2, countCaseX5, donateSelectHead, donateSelectedCaseLayout, errorImg, errorTitle, fastOpenAcceptBtn, fastOpenDeclineBtn, rouletteRc, tryLuckBtn);
    }
    // Reached only by a break. For example, a missing roulette_rc gives a message ending in
    // id/roulette_rc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
