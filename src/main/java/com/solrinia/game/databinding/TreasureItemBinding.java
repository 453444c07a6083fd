/*
 * Binds one treasure_item cell: an inner ConstraintLayout named background and an ImageView, both
 * found by id under the root. inflate creates the cell and bind returns the binding only if both
 * children exist; otherwise it throws naming the missing id.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class TreasureItemBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * A descendant found by id, not the root; the root is reachable only through getRoot().
 */
@NonNull
public final ConstraintLayout background;

@NonNull
public final ImageView image;

private TreasureItemBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout background, @NonNull ImageView image) {
  this.rootView = rootView;
  this.background = background;
  this.image = image;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static TreasureItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static TreasureItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToParent false suits a RecyclerView adapter, because the list attaches item views
  // itself; the parent here only supplies layout params.
  View root = inflater.inflate(R.layout.treasure_item, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static TreasureItemBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is missing.
  int id;
  missingId: {
    // Lookups are confined to this root's descendants, so this background id does not collide with
    // a view of the same id name in another tree.
    id = R.id.background;
    ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
    if (background == null) {
      break missingId;
    }

    id = R.id.image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      break missingId;
    }

    // The root is cast only here, after both lookups, so a root that is not a ConstraintLayout
    // throws ClassCastException only when both children were found.
    return new TreasureItemBinding((ConstraintLayout) rootView, background, image);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
