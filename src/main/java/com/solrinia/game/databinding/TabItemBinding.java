/*
 * Binds one row of the tab_item layout, with text views for a player's id, level, name and ping.
 * bind checks that the root is a ConstraintLayout before any lookup, then requires the four text
 * views by id and builds the binding only if all are present. The root is exposed both through
 * getRoot() and as hassleTabItem.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class TabItemBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * The root itself, set by a cast in bind rather than by id, so it is the same object getRoot()
 * returns.
 */
@NonNull
public final ConstraintLayout hassleTabItem;

@NonNull
public final TextView playerId;

@NonNull
public final TextView playerLevel;

@NonNull
public final TextView playerName;

@NonNull
public final TextView playerPing;

private TabItemBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout hassleTabItem, @NonNull TextView playerId,
    @NonNull TextView playerLevel, @NonNull TextView playerName, @NonNull TextView playerPing) {
  this.rootView = rootView;
  this.hassleTabItem = hassleTabItem;
  this.playerId = playerId;
  this.playerLevel = playerLevel;
  this.playerName = playerName;
  this.playerPing = playerPing;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
  // Passing a parent such as a RecyclerView with attachToRoot false gives the row layout params
  // from it without adding it; attachToParent should stay false there, since a RecyclerView adds
  // its item views itself.
  View root = inflater.inflate(R.layout.tab_item, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static TabItemBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is missing.
  int id;
  missingId: {
    // Comes first, so a root of the wrong type throws ClassCastException before any id is checked;
    // id is still unassigned here, which the compiler accepts because no break occurs before the
    // next assignment.
    ConstraintLayout hassleTabItem = (ConstraintLayout) rootView;

    id = R.id.player_id;
    TextView playerId = ViewBindings.findChildViewById(rootView, id);
    if (playerId == null) {
      break missingId;
    }

    id = R.id.player_level;
    TextView playerLevel = ViewBindings.findChildViewById(rootView, id);
    if (playerLevel == null) {
      break missingId;
    }

    id = R.id.player_name;
    TextView playerName = ViewBindings.findChildViewById(rootView, id);
    if (playerName == null) {
      break missingId;
    }

    id = R.id.player_ping;
    TextView playerPing = ViewBindings.findChildViewById(rootView, id);
    if (playerPing == null) {
      break missingId;
    }

    return new TabItemBinding((ConstraintLayout) rootView, hassleTabItem, playerId, playerLevel,
        playerName, playerPing);
  }
  // Reached only through a break, so id always holds one of the four player ids when the message
  // is built.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
