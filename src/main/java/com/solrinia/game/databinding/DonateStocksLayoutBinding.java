/*
 * Binds the donate_stocks_layout view tree, a ConstraintLayout root containing three guidelines
 * and a PercentRecyclerView. inflate builds the tree from the layout resource and hands it to
 * bind. bind casts the root first, then requires left_line, right_line, stocks_rc and top_line in
 * that order, and stores them in final fields through the private constructor.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;
import com.solrinia.game.util.PercentRecyclerView;

public final class DonateStocksLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout donateStocksLayout;

  @NonNull
  public final Guideline leftLine;

  @NonNull
  public final Guideline rightLine;

  /**
   * Typed as the project's PercentRecyclerView, so a stocks_rc of another view class fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final PercentRecyclerView stocksRc;

  @NonNull
  public final Guideline topLine;

  private DonateStocksLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout donateStocksLayout, @NonNull Guideline leftLine,
      @NonNull Guideline rightLine, @NonNull PercentRecyclerView stocksRc,
      @NonNull Guideline topLine) {
    this.rootView = rootView;
    this.donateStocksLayout = donateStocksLayout;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.stocksRc = stocksRc;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateStocksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateStocksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done below with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.donate_stocks_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateStocksLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the root cast comes first, so a wrong root type fails before any id lookup.
      ConstraintLayout donateStocksLayout = (ConstraintLayout) rootView;

      // Lookups stop at the first missing id; for example, a missing right_line means stocks_rc
      // and top_line are never searched for.
      id = R.id.left_line;
      Guideline leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.right_line;
      Guideline rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.stocks_rc;
      PercentRecyclerView stocksRc = ViewBindings.findChildViewById(rootView, id);
      if (stocksRc == null) {
        break missingId;
      }

      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new DonateStocksLayoutBinding((ConstraintLayout) rootView, donateStocksLayout,
          leftLine, rightLine, stocksRc, topLine);
    }
    // Only a break leaves the block without returning, and every break follows an assignment to
    // id, so id always names the failed lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
