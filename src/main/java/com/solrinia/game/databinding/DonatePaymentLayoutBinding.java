/*
 * Ties one inflated donate payment layout to typed fields for its sum views, loaders, input field
 * and pay button. Inflating always finishes in bind, which runs eighteen lookups beneath the root
 * in a fixed order. Bind builds the binding only when every one of them finds a view. If one
 * fails, the rest are skipped and a NullPointerException names the failed ID. The fields are final
 * and set once by the private constructor, so a binding always refers to the tree it was bound
 * from.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

/**
 * Handles to R.layout.donate_payment_layout: the sum bands over the progress bar, the preset and
 * typed sums, the multiplier, bonus and total with their loaders, and the pay button.
 */
public final class DonatePaymentLayoutBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It comes from the LinearLayout cast at the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView donateBonusPercent;

  @NonNull
  public final ProgressBar donateBonusPercentLoader;

  /**
   * The preset-sum views are five separate fields named after the numbers in their IDs: 1, 2, 5,
   * 10 and 500.
   */
  @NonNull
  public final TextView donateButton1;

  @NonNull
  public final TextView donateButton10;

  @NonNull
  public final TextView donateButton2;

  @NonNull
  public final TextView donateButton5;

  @NonNull
  public final TextView donateButton500;

  @NonNull
  public final TextView donateMultiply;

  @NonNull
  public final ProgressBar donateMultiplyLoader;

  /**
   * The only EditText in the binding. Its lookup is generic, so the declared type decides the
   * cast. A view with this ID but of another class fails in bind with a ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public final EditText editSum;

  @NonNull
  public final TextView firstSum;

  @NonNull
  public final TextView payButton;

  /**
   * Each ProgressBar field is a loader or progress view found beside the value it belongs to. Bind
   * does not change its visibility or progress.
   */
  @NonNull
  public final ProgressBar paymentProgress;

  @NonNull
  public final TextView rcTotalSumCount;

  @NonNull
  public final ProgressBar rcTotalSumLoader;

  @NonNull
  public final TextView resultDescriptionText;

  @NonNull
  public final TextView secondSum;

  @NonNull
  public final TextView thirdSum;

  private DonatePaymentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView donateBonusPercent, @NonNull ProgressBar donateBonusPercentLoader,
      @NonNull TextView donateButton1, @NonNull TextView donateButton10,
      @NonNull TextView donateButton2, @NonNull TextView donateButton5,
      @NonNull TextView donateButton500, @NonNull TextView donateMultiply,
      @NonNull ProgressBar donateMultiplyLoader, @NonNull EditText editSum,
      @NonNull TextView firstSum, @NonNull TextView payButton, @NonNull ProgressBar paymentProgress,
      @NonNull TextView rcTotalSumCount, @NonNull ProgressBar rcTotalSumLoader,
      @NonNull TextView resultDescriptionText, @NonNull TextView secondSum,
      @NonNull TextView thirdSum) {
    this.rootView = rootView;
    this.donateBonusPercent = donateBonusPercent;
    this.donateBonusPercentLoader = donateBonusPercentLoader;
    this.donateButton1 = donateButton1;
    this.donateButton10 = donateButton10;
    this.donateButton2 = donateButton2;
    this.donateButton5 = donateButton5;
    this.donateButton500 = donateButton500;
    this.donateMultiply = donateMultiply;
    this.donateMultiplyLoader = donateMultiplyLoader;
    this.editSum = editSum;
    this.firstSum = firstSum;
    this.payButton = payButton;
    this.paymentProgress = paymentProgress;
    this.rcTotalSumCount = rcTotalSumCount;
    this.rcTotalSumLoader = rcTotalSumLoader;
    this.resultDescriptionText = resultDescriptionText;
    this.secondSum = secondSum;
    this.thirdSum = thirdSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with a null parent and no attaching.
   */
  @NonNull
  public static DonatePaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only for the layout params during inflation, because the inflater is told not
   * to attach. When attachToParent is true, addView does the attaching, and parent must not be
   * null.
   */
  @NonNull
  public static DonatePaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.donate_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonatePaymentLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so once the block is left by break it names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.donate_bonus_percent;
      TextView donateBonusPercent = ViewBindings.findChildViewById(rootView, id);
      if (donateBonusPercent == null) {
        break missingId;
      }

      id = R.id.donate_bonus_percent_loader;
      ProgressBar donateBonusPercentLoader = ViewBindings.findChildViewById(rootView, id);
      if (donateBonusPercentLoader == null) {
        break missingId;
      }

      // Lookups follow the order of the ID names as text, so donate_button_10 is checked before
      // donate_button_2. If both are missing, the error names donate_button_10.
      id = R.id.donate_button_1;
      TextView donateButton1 = ViewBindings.findChildViewById(rootView, id);
      if (donateButton1 == null) {
        break missingId;
      }

      id = R.id.donate_button_10;
      TextView donateButton10 = ViewBindings.findChildViewById(rootView, id);
      if (donateButton10 == null) {
        break missingId;
      }

      id = R.id.donate_button_2;
      TextView donateButton2 = ViewBindings.findChildViewById(rootView, id);
      if (donateButton2 == null) {
        break missingId;
      }

      id = R.id.donate_button_5;
      TextView donateButton5 = ViewBindings.findChildViewById(rootView, id);
      if (donateButton5 == null) {
        break missingId;
      }

      id = R.id.donate_button_500;
      TextView donateButton500 = ViewBindings.findChildViewById(rootView, id);
      if (donateButton500 == null) {
        break missingId;
      }

      id = R.id.donate_multiply;
      TextView donateMultiply = ViewBindings.findChildViewById(rootView, id);
      if (donateMultiply == null) {
        break missingId;
      }

      id = R.id.donate_multiply_loader;
      ProgressBar donateMultiplyLoader = ViewBindings.findChildViewById(rootView, id);
      if (donateMultiplyLoader == null) {
        break missingId;
      }

      id = R.id.edit_sum;
      EditText editSum = ViewBindings.findChildViewById(rootView, id);
      if (editSum == null) {
        break missingId;
      }

      id = R.id.first_sum;
      TextView firstSum = ViewBindings.findChildViewById(rootView, id);
      if (firstSum == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payment_progress;
      ProgressBar paymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgress == null) {
        break missingId;
      }

      id = R.id.rc_total_sum_count;
      TextView rcTotalSumCount = ViewBindings.findChildViewById(rootView, id);
      if (rcTotalSumCount == null) {
        break missingId;
      }

      id = R.id.rc_total_sum_loader;
      ProgressBar rcTotalSumLoader = ViewBindings.findChildViewById(rootView, id);
      if (rcTotalSumLoader == null) {
        break missingId;
      }

      id = R.id.result_description_text;
      TextView resultDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (resultDescriptionText == null) {
        break missingId;
      }

      id = R.id.second_sum;
      TextView secondSum = ViewBindings.findChildViewById(rootView, id);
      if (secondSum == null) {
        break missingId;
      }

      id = R.id.third_sum;
      TextView thirdSum = ViewBindings.findChildViewById(rootView, id);
      if (thirdSum == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Most parameters are TextViews,
      // so swapping two of them would still compile but would fill the wrong fields.
      return new DonatePaymentLayoutBinding((LinearLayout) rootView, donateBonusPercent,
          donateBonusPercentLoader, donateButton1, donateButton10, donateButton2, donateButton5,
          donateButton500, donateMultiply, donateMultiplyLoader, editSum, firstSum, payButton,
          paymentProgress, rcTotalSumCount, rcTotalSumLoader, resultDescriptionText, secondSum,
          thirdSum);
    }
    // getResourceName gives a name of the form package:id/name, which is appended to the fixed
    // message. For example, a missing pay_button yields a message ending in id/pay_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
