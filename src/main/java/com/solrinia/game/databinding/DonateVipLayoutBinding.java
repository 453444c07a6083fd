/*
 * Holds the typed handle to the list of VIP statuses, a RecyclerView inside a ConstraintLayout
 * root. inflate creates the views and hands the root to bind. bind finds the list by its id below
 * the root and throws with the id's resource name when the list is absent.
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
 * Handles to R.layout.donate_vip_layout: the VIP status list.
 */
public final class DonateVipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView vipRc;

  private DonateVipLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView vipRc) {
    this.rootView = rootView;
    this.vipRc = vipRc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.donate_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateVipLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vip_rc;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself, so the list must sit below the root.
      RecyclerView vipRc = ViewBindings.findChildViewById(rootView, id);
      if (vipRc == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DonateVipLayoutBinding((ConstraintLayout) rootView, vipRc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
