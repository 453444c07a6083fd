/*
 * Wraps one row of the case list: the picture, title and price views beneath a LinearLayout root.
 * The inflate methods create the row and pass it to bind. Bind finds the three views in turn and
 * throws, naming the first one it cannot find.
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
 * Handles to R.layout.donate_select_case_item, one case of the case list: its picture, title and
 * price. All of them are required.
 */
public final class DonateSelectCaseItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the bound view cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView caseImg;

  @NonNull
  public final TextView casePrice;

  @NonNull
  public final TextView caseTitle;

  /**
   * Private, so instances come only from bind, after all three views have been found.
   */
  private DonateSelectCaseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView caseImg, @NonNull TextView casePrice, @NonNull TextView caseTitle) {
    this.rootView = rootView;
    this.caseImg = caseImg;
    this.casePrice = casePrice;
    this.caseTitle = caseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateSelectCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true, this method adds the row to parent
   * itself, so parent must be non-null.
   */
  @NonNull
  public static DonateSelectCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.donate_select_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order case_img, case_price, case_title. If the picture and price are both
   * missing, only case_img is reported.
   */
  @NonNull
  public static DonateSelectCaseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.case_img;
      ImageView caseImg = ViewBindings.findChildViewById(rootView, id);
      if (caseImg == null) {
        break missingId;
      }

      id = R.id.case_price;
      TextView casePrice = ViewBindings.findChildViewById(rootView, id);
      if (casePrice == null) {
        break missingId;
      }

      id = R.id.case_title;
      TextView caseTitle = ViewBindings.findChildViewById(rootView, id);
      if (caseTitle == null) {
        break missingId;
      }

      // The cast runs after the lookups, so a root of another type fails here with a
      // ClassCastException.
      return new DonateSelectCaseItemBinding((LinearLayout) rootView, caseImg, casePrice, caseTitle);
    }
    // Reached only by a break. The stored ID becomes a resource name such as
    // package:id/case_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
