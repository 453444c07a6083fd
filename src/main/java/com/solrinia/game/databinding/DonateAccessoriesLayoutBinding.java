/*
 * Binds the accessories layout. inflate creates the view tree, and bind fetches the single
 * RecyclerView by id. bind then returns a binding around the ConstraintLayout root, or throws a
 * NullPointerException when the list is absent.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

/**
 * Handles to R.layout.donate_accessories_layout: the accessories list.
 */
public final class DonateAccessoriesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accessoriesRc;

  private DonateAccessoriesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accessoriesRc) {
    this.rootView = rootView;
    this.accessoriesRc = accessoriesRc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateAccessoriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateAccessoriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, not inside the inflater. If attachToParent is true with a
    // null parent, the addView call throws.
    View root = inflater.inflate(R.layout.donate_accessories_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateAccessoriesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accessories_rc;
      // With only one lookup, a failure always reports accessories_rc.
      RecyclerView accessoriesRc = ViewBindings.findChildViewById(rootView, id);
      if (accessoriesRc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after the
      // lookup has already passed.
      return new DonateAccessoriesLayoutBinding((ConstraintLayout) rootView, accessoriesRc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
