/*
 * Binds the exchange layout's eight required children. inflate builds the ConstraintLayout tree
 * and hands it to bind, which fetches each child by id and throws, naming the first one absent.
 * Seven children are plain TextView, including the donate, family and pay buttons; one is an
 * EditText. Text and listeners for all of them go on these public final fields once bind returns.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

/**
 * Handles to R.layout.donate_exchange_layout: the two currency tabs, the rate, the sum field, the
 * final sum and the pay button.
 */
public final class DonateExchangeLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it is given to ConstraintLayout, so a layout
   * with another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView donateButton;

  @NonNull
  public final TextView donateCurrency;

  /**
   * This is the only field typed as EditText. A view of another class under enter_sum_text_edit
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final EditText enterSumTextEdit;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final TextView familyButton;

  @NonNull
  public final TextView finalSum;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final TextView rubCurrency;

  /**
   * Private, so only bind creates instances, after checking all eight views for null.
   */
  private DonateExchangeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView donateButton, @NonNull TextView donateCurrency,
      @NonNull EditText enterSumTextEdit, @NonNull TextView exchangeText,
      @NonNull TextView familyButton, @NonNull TextView finalSum, @NonNull TextView payButton,
      @NonNull TextView rubCurrency) {
    this.rootView = rootView;
    this.donateButton = donateButton;
    this.donateCurrency = donateCurrency;
    this.enterSumTextEdit = enterSumTextEdit;
    this.exchangeText = exchangeText;
    this.familyButton = familyButton;
    this.finalSum = finalSum;
    this.payButton = payButton;
    this.rubCurrency = rubCurrency;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers can use its methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateExchangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only lends layout params and addView does the
    // attaching. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.donate_exchange_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a child is missing the root has already been added to
    // parent before the exception.
    return bind(root);
  }

  @NonNull
  public static DonateExchangeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order, and id holds the current one, so on a break the code
    // after this block reports the first missing view. With pay_button and final_sum both absent,
    // it names final_sum because final_sum sorts earlier.
    missingId: {
      id = R.id.donate_button;
      TextView donateButton = ViewBindings.findChildViewById(rootView, id);
      if (donateButton == null) {
        break missingId;
      }

      id = R.id.donate_currency;
      TextView donateCurrency = ViewBindings.findChildViewById(rootView, id);
      if (donateCurrency == null) {
        break missingId;
      }

      id = R.id.enter_sum_text_edit;
      EditText enterSumTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (enterSumTextEdit == null) {
        break missingId;
      }

      id = R.id.exchange_text;
      TextView exchangeText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeText == null) {
        break missingId;
      }

      id = R.id.family_button;
      TextView familyButton = ViewBindings.findChildViewById(rootView, id);
      if (familyButton == null) {
        break missingId;
      }

      id = R.id.final_sum;
      TextView finalSum = ViewBindings.findChildViewById(rootView, id);
      if (finalSum == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.rub_currency;
      TextView rubCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rubCurrency == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new DonateExchangeLayoutBinding((ConstraintLayout) rootView, donateButton,
          donateCurrency, enterSumTextEdit, exchangeText, familyButton, finalSum, payButton,
          rubCurrency);
    }
    // Resolves the numeric id to its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
