/*
 * Gives typed access to the tab layout's player list, search field, header texts and close
 * control. inflate turns the layout into a view tree and hands its root to bind, which looks up
 * nine descendants by id and stores the root ConstraintLayout twice, as rootView and as tabMain.
 * Only a complete set of views yields an instance; the first missing id aborts bind with an
 * exception naming it.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class TabBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView iconSearchView;

@NonNull
public final LinearLayout menuListCmd1;

@NonNull
public final RecyclerView playersList;

@NonNull
public final LinearLayout playersListNameColumn;

@NonNull
public final TextView playersListValuePlayers;

@NonNull
public final EditText searchView;

@NonNull
public final FrameLayout tabBtnClose;

/**
 * The root itself, filled by a cast in bind rather than by an id lookup.
 */
@NonNull
public final ConstraintLayout tabMain;

@NonNull
public final TextView tabServerName;

/**
 * Typed only as View, so callers get no widget-specific methods from it without a cast.
 */
@NonNull
public final View view;

/**
 * rootView and tabMain receive the same instance from bind, so the two fields always refer to one
 * view.
 */
private TabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconSearchView,
    @NonNull LinearLayout menuListCmd1, @NonNull RecyclerView playersList,
    @NonNull LinearLayout playersListNameColumn, @NonNull TextView playersListValuePlayers,
    @NonNull EditText searchView, @NonNull FrameLayout tabBtnClose,
    @NonNull ConstraintLayout tabMain, @NonNull TextView tabServerName, @NonNull View view) {
  this.rootView = rootView;
  this.iconSearchView = iconSearchView;
  this.menuListCmd1 = menuListCmd1;
  this.playersList = playersList;
  this.playersListNameColumn = playersListNameColumn;
  this.playersListValuePlayers = playersListValuePlayers;
  this.searchView = searchView;
  this.tabBtnClose = tabBtnClose;
  this.tabMain = tabMain;
  this.tabServerName = tabServerName;
  this.view = view;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static TabBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
  // Inflating against parent with attachToRoot false lets the parent's layout params apply while
  // this method decides on attachment itself.
  View root = inflater.inflate(R.layout.tab, parent, false);
  // A null parent with attachToParent true makes addView throw NullPointerException; the
  // one-argument overload avoids this by always passing false.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Accepts any root that is a ConstraintLayout with all nine ids among its descendants. Lookups run
 * in field order, so when several views are missing the exception names the earliest, for example
 * icon_search_view before menu_list_cmd1.
 */
@NonNull
public static TabBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is missing.
  int id;
  missingId: {
    id = R.id.icon_search_view;
    ImageView iconSearchView = ViewBindings.findChildViewById(rootView, id);
    if (iconSearchView == null) {
      break missingId;
    }

    id = R.id.menu_list_cmd1;
    LinearLayout menuListCmd1 = ViewBindings.findChildViewById(rootView, id);
    if (menuListCmd1 == null) {
      break missingId;
    }

    id = R.id.players_list;
    RecyclerView playersList = ViewBindings.findChildViewById(rootView, id);
    if (playersList == null) {
      break missingId;
    }

    id = R.id.players_list_name_column;
    LinearLayout playersListNameColumn = ViewBindings.findChildViewById(rootView, id);
    if (playersListNameColumn == null) {
      break missingId;
    }

    id = R.id.players_list_value_players;
    TextView playersListValuePlayers = ViewBindings.findChildViewById(rootView, id);
    if (playersListValuePlayers == null) {
      break missingId;
    }

    id = R.id.search_view;
    EditText searchView = ViewBindings.findChildViewById(rootView, id);
    if (searchView == null) {
      break missingId;
    }

    id = R.id.tab_btn_close;
    FrameLayout tabBtnClose = ViewBindings.findChildViewById(rootView, id);
    if (tabBtnClose == null) {
      break missingId;
    }

    // Taken from the root because the child lookup never returns the root itself; this cast comes
    // after seven lookups, so a wrong root type surfaces only once those seven ids are found.
    ConstraintLayout tabMain = (ConstraintLayout) rootView;

    id = R.id.tab_server_name;
    TextView tabServerName = ViewBindings.findChildViewById(rootView, id);
    if (tabServerName == null) {
      break missingId;
    }

    // The lookup result is typed as plain View, so any widget class carrying this id is accepted;
    // it fails only when the id is absent.
    id = R.id.view;
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      break missingId;
    }

    return new TabBinding((ConstraintLayout) rootView, iconSearchView, menuListCmd1, playersList,
        playersListNameColumn, playersListValuePlayers, searchView, tabBtnClose, tabMain,
        tabServerName, view);
  }
  // id is left at the failing lookup's value: a missing search_view leaves id as R.id.search_view,
  // and the message ends in id/search_view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
