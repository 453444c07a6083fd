/*
 * Collects the twenty-one views of the donate_stocks_item layout, made up of containers, text
 * views, guidelines and an icon, into typed final fields. inflate creates the view tree and
 * delegates to bind. bind resolves twenty ids in a fixed sequence, casts the root once to fill
 * stockItem, and calls the private constructor only when every lookup succeeded. A root inflated
 * elsewhere can go straight to bind. The binding stays tied to the one view tree it was built
 * from, so a different root needs its own bind call.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class DonateStocksItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout beforeDiscountPriceContainer;

  @NonNull
  public final ConstraintLayout buyButton;

  /**
   * Guideline children are looked up and required like any other view, so removing a guideline
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline buyButtonTopLine;

  @NonNull
  public final TextView buyButtonTxt;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ConstraintLayout discountContainer;

  @NonNull
  public final Guideline discountContainerTopLine;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout newContainer;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout priceAfterDiscountContainer;

  @NonNull
  public final TextView priceBeforeDiscount;

  @NonNull
  public final Guideline priceBeforeDiscountLeftLine;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final Guideline priceContainerTopLine;

  @NonNull
  public final Guideline priceLeftLine;

  @NonNull
  public final ImageView productIc;

  @NonNull
  public final ConstraintLayout specialOfferContainer;

  /**
   * Not found by a lookup: it is the root view cast to ConstraintLayout, the same object held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout stockItem;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final ConstraintLayout timerContainer;

  /**
   * The parameters follow the alphabetical field order, and the call in bind must match it. Many
   * adjacent parameters share a type, such as ConstraintLayout, TextView or Guideline, so swapping
   * two of them would still compile but would put the wrong view in a field.
   */
  private DonateStocksItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout beforeDiscountPriceContainer, @NonNull ConstraintLayout buyButton,
      @NonNull Guideline buyButtonTopLine, @NonNull TextView buyButtonTxt,
      @NonNull TextView discount, @NonNull ConstraintLayout discountContainer,
      @NonNull Guideline discountContainerTopLine, @NonNull TextView name,
      @NonNull ConstraintLayout newContainer, @NonNull TextView price,
      @NonNull ConstraintLayout priceAfterDiscountContainer, @NonNull TextView priceBeforeDiscount,
      @NonNull Guideline priceBeforeDiscountLeftLine, @NonNull ConstraintLayout priceContainer,
      @NonNull Guideline priceContainerTopLine, @NonNull Guideline priceLeftLine,
      @NonNull ImageView productIc, @NonNull ConstraintLayout specialOfferContainer,
      @NonNull ConstraintLayout stockItem, @NonNull TextView timeLeft,
      @NonNull ConstraintLayout timerContainer) {
    this.rootView = rootView;
    this.beforeDiscountPriceContainer = beforeDiscountPriceContainer;
    this.buyButton = buyButton;
    this.buyButtonTopLine = buyButtonTopLine;
    this.buyButtonTxt = buyButtonTxt;
    this.discount = discount;
    this.discountContainer = discountContainer;
    this.discountContainerTopLine = discountContainerTopLine;
    this.name = name;
    this.newContainer = newContainer;
    this.price = price;
    this.priceAfterDiscountContainer = priceAfterDiscountContainer;
    this.priceBeforeDiscount = priceBeforeDiscount;
    this.priceBeforeDiscountLeftLine = priceBeforeDiscountLeftLine;
    this.priceContainer = priceContainer;
    this.priceContainerTopLine = priceContainerTopLine;
    this.priceLeftLine = priceLeftLine;
    this.productIc = productIc;
    this.specialOfferContainer = specialOfferContainer;
    this.stockItem = stockItem;
    this.timeLeft = timeLeft;
    this.timerContainer = timerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateStocksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateStocksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent's layout params; the explicit
    // addView attaches the view when requested and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.donate_stocks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateStocksItemBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it names exactly the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.before_discount_price_container;
      // Twenty lookups follow, in the same order as the fields; the first one that returns null
      // ends the block, so later ids are not checked at all.
      ConstraintLayout beforeDiscountPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (beforeDiscountPriceContainer == null) {
        break missingId;
      }

      id = R.id.buy_button;
      ConstraintLayout buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buy_button_top_line;
      Guideline buyButtonTopLine = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonTopLine == null) {
        break missingId;
      }

      id = R.id.buy_button_txt;
      TextView buyButtonTxt = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonTxt == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_container;
      ConstraintLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.discount_container_top_line;
      Guideline discountContainerTopLine = ViewBindings.findChildViewById(rootView, id);
      if (discountContainerTopLine == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_container;
      ConstraintLayout newContainer = ViewBindings.findChildViewById(rootView, id);
      if (newContainer == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_after_discount_container;
      ConstraintLayout priceAfterDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceAfterDiscountContainer == null) {
        break missingId;
      }

      // Each lookup's result is assigned to a variable of the field's type, so a view with this id
      // but a different class fails with ClassCastException, not with the missing-view message.
      id = R.id.price_before_discount;
      TextView priceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (priceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.price_before_discount_left_line;
      Guideline priceBeforeDiscountLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (priceBeforeDiscountLeftLine == null) {
        break missingId;
      }

      id = R.id.price_container;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_container_top_line;
      Guideline priceContainerTopLine = ViewBindings.findChildViewById(rootView, id);
      if (priceContainerTopLine == null) {
        break missingId;
      }

      id = R.id.price_left_line;
      Guideline priceLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (priceLeftLine == null) {
        break missingId;
      }

      id = R.id.product_ic;
      ImageView productIc = ViewBindings.findChildViewById(rootView, id);
      if (productIc == null) {
        break missingId;
      }

      id = R.id.special_offer_container;
      ConstraintLayout specialOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferContainer == null) {
        break missingId;
      }

      // The cast comes after eighteen lookups, so a root that is not a ConstraintLayout is
      // detected only once those all succeed.
      ConstraintLayout stockItem = (ConstraintLayout) rootView;

      id = R.id.time_left;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.timer_container;
      ConstraintLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      // rootView appears twice: once as the root and again, through stockItem, as its own field.
      return new DonateStocksItemBinding((ConstraintLayout) rootView, beforeDiscountPriceContainer,
          buyButton, buyButtonTopLine, buyButtonTxt, discount, discountContainer,
          discountContainerTopLine, name, newContainer, price, priceAfterDiscountContainer,
          priceBeforeDiscount, priceBeforeDiscountLeftLine, priceContainer, priceContainerTopLine,
          priceLeftLine, productIc, specialOfferContainer, stockItem, timeLeft, timerContainer);
    }
    // For example, a missing time_left yields "Missing required view with ID:
    // com.solrinia.game:id/time_left".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with this NullPointerException instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
