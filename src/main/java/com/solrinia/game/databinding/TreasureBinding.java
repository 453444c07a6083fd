/*
 * Binds the treasure layout: a background image and a background layout, a caption, a cursor
 * image, exit and open controls, and a RecyclerView. inflate builds the tree and passes its root
 * to bind, which requires seven descendants by id in field order and constructs the binding only
 * when all exist. Every field except rootView comes from an id lookup; the root is only cast, so
 * it must be a ConstraintLayout.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class TreasureBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView background;

/**
 * A child ConstraintLayout found by id, distinct from the root held in rootView.
 */
@NonNull
public final ConstraintLayout backgroundLayout;

@NonNull
public final TextView caption;

@NonNull
public final ImageView cursor;

/**
 * Declared as an ImageView while openButton is a Button; the layout must use compatible classes
 * for these ids or bind fails with ClassCastException.
 */
@NonNull
public final ImageView exitButton;

@NonNull
public final Button openButton;

@NonNull
public final RecyclerView recyclerView;

private TreasureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
    @NonNull ConstraintLayout backgroundLayout, @NonNull TextView caption,
    @NonNull ImageView cursor, @NonNull ImageView exitButton, @NonNull Button openButton,
    @NonNull RecyclerView recyclerView) {
  this.rootView = rootView;
  this.background = background;
  this.backgroundLayout = backgroundLayout;
  this.caption = caption;
  this.cursor = cursor;
  this.exitButton = exitButton;
  this.openButton = openButton;
  this.recyclerView = recyclerView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static TreasureBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static TreasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
  // The parent, if any, only supplies layout params during inflation; adding to it happens in the
  // next step, and needs parent non-null.
  View root = inflater.inflate(R.layout.treasure, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Returns a binding only if all seven ids exist below rootView; otherwise it throws
 * NullPointerException naming the first one missing in field order.
 */
@NonNull
public static TreasureBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is missing.
  int id;
  missingId: {
    id = R.id.background;
    ImageView background = ViewBindings.findChildViewById(rootView, id);
    if (background == null) {
      break missingId;
    }

    // The child lookup skips the root, so this id must belong to a descendant; if only the root
    // carried it, bind would throw.
    id = R.id.backgroundLayout;
    ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
    if (backgroundLayout == null) {
      break missingId;
    }

    id = R.id.caption;
    TextView caption = ViewBindings.findChildViewById(rootView, id);
    if (caption == null) {
      break missingId;
    }

    id = R.id.cursor;
    ImageView cursor = ViewBindings.findChildViewById(rootView, id);
    if (cursor == null) {
      break missingId;
    }

    id = R.id.exitButton;
    ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
    if (exitButton == null) {
      break missingId;
    }

    id = R.id.openButton;
    Button openButton = ViewBindings.findChildViewById(rootView, id);
    if (openButton == null) {
      break missingId;
    }

    id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      break missingId;
    }

    // The root is cast only here, after all seven lookups, so a missing view is reported before a
    // wrong root type would be.
    return new TreasureBinding((ConstraintLayout) rootView, background, backgroundLayout, caption,
        cursor, exitButton, openButton, recyclerView);
  }
  // id still holds the id of the lookup that returned null, for example recyclerView if only the
  // list is missing.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
