/*
 * Binds the donate_storage_case_layout view tree: a root ConstraintLayout with two page text
 * views, next and previous image views, a CustomRecyclerView, a LinearLayout and a guideline.
 * inflate creates the tree and calls bind, which finds the seven required children by id in a
 * fixed order. The binding is built only when all seven are present; otherwise bind throws naming
 * the first missing id. Nothing here sets listeners, text or adapters; that is left to the code
 * that uses the binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;
import com.solrinia.game.util.CustomRecyclerView;

public final class DonateStorageCaseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final ConstraintLayout donateStorageCaseLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  /**
   * Typed as the project's CustomRecyclerView, so a storage_rc of another class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final CustomRecyclerView storageRc;

  @NonNull
  public final Guideline topLine;

  @NonNull
  public final TextView totalPage;

  private DonateStorageCaseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentPage, @NonNull ConstraintLayout donateStorageCaseLayout,
      @NonNull LinearLayout linearLayout, @NonNull ImageView nextButton,
      @NonNull ImageView previousButton, @NonNull CustomRecyclerView storageRc,
      @NonNull Guideline topLine, @NonNull TextView totalPage) {
    this.rootView = rootView;
    this.currentPage = currentPage;
    this.donateStorageCaseLayout = donateStorageCaseLayout;
    this.linearLayout = linearLayout;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.storageRc = storageRc;
    this.topLine = topLine;
    this.totalPage = totalPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateStorageCaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateStorageCaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below controls attachment; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.donate_storage_case_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateStorageCaseLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception path knows which id failed.
    int id;
    missingId: {
      id = R.id.current_page;
      TextView currentPage = ViewBindings.findChildViewById(rootView, id);
      if (currentPage == null) {
        break missingId;
      }

      // The root cast follows the current_page lookup, so a wrong root type is noticed only if
      // current_page exists.
      ConstraintLayout donateStorageCaseLayout = (ConstraintLayout) rootView;

      // This id is camel case, unlike the snake_case ids around it, so R.id.linearLayout must
      // match the layout's id exactly.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.storage_rc;
      CustomRecyclerView storageRc = ViewBindings.findChildViewById(rootView, id);
      if (storageRc == null) {
        break missingId;
      }

      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.total_page;
      TextView totalPage = ViewBindings.findChildViewById(rootView, id);
      if (totalPage == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned views; rootView fills both the root and
      // donateStorageCaseLayout.
      return new DonateStorageCaseLayoutBinding((ConstraintLayout) rootView, currentPage,
          donateStorageCaseLayout, linearLayout, nextButton, previousButton, storageRc, topLine,
          totalPage);
    }
    // Uses the resource's full name, such as "com.solrinia.game:id/total_page", in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order; later ids may also be absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
