/*
 * Binds the case selection screen: its case list and storage button under a ConstraintLayout root.
 * Both inflate methods end in bind. Bind looks up the two views in turn and builds the binding
 * only if both exist, or else throws with the missing ID's name.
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
 * Handles to R.layout.donate_select_case_layout: the case list and the storage button. Both are
 * required.
 */
public final class DonateSelectCaseLayoutBinding implements ViewBinding {
  /**
   * The object getRoot returns. It is produced by the ConstraintLayout cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView casesRc;

  @NonNull
  public final TextView storageButton;

  private DonateSelectCaseLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView casesRc, @NonNull TextView storageButton) {
    this.rootView = rootView;
    this.casesRc = casesRc;
    this.storageButton = storageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateSelectCaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout params. Attaching is done with addView when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static DonateSelectCaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.donate_select_case_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateSelectCaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cases_rc is checked first. If both views are missing, it alone is named in the exception.
      id = R.id.cases_rc;
      RecyclerView casesRc = ViewBindings.findChildViewById(rootView, id);
      if (casesRc == null) {
        break missingId;
      }

      id = R.id.storage_button;
      TextView storageButton = ViewBindings.findChildViewById(rootView, id);
      if (storageButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a ConstraintLayout throws a
      // ClassCastException at the cast.
      return new DonateSelectCaseLayoutBinding((ConstraintLayout) rootView, casesRc, storageButton);
    }
    // Turns the stored ID into a name of the form package:id/storage_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
