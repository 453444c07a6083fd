/*
 * Binds the item_server layout, made of a FrameLayout root, two LinearLayouts and five TextViews.
 * bind searches for each child by id in a fixed order and stops at the first one that is absent,
 * reporting its resource name in a NullPointerException. When every child is found, it builds the
 * binding. containerServers is not searched for but is the root view itself, so it and getRoot()
 * return the same object. Both inflate overloads route through bind, so every entry point applies
 * the same checks.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class ItemServerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FrameLayout containerServers;

  @NonNull
  public final TextView online;

  @NonNull
  public final TextView onlineTotal;

  @NonNull
  public final TextView serverAction;

  @NonNull
  public final TextView serverCheck;

  @NonNull
  public final LinearLayout serverIndicator;

  @NonNull
  public final TextView serverName;

  private ItemServerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout actionLayout,
      @NonNull FrameLayout containerServers, @NonNull TextView online,
      @NonNull TextView onlineTotal, @NonNull TextView serverAction, @NonNull TextView serverCheck,
      @NonNull LinearLayout serverIndicator, @NonNull TextView serverName) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.containerServers = containerServers;
    this.online = online;
    this.onlineTotal = onlineTotal;
    this.serverAction = serverAction;
    this.serverCheck = serverCheck;
    this.serverIndicator = serverIndicator;
    this.serverName = serverName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params taken from parent.
    // The attach step below runs only when attachToParent is true, and it then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at a break it holds the id that failed. For
    // example, if server_check is missing, action_layout, online, onlineTotal and server_action
    // have already been found, and the exception names server_check while the later views go
    // unchecked.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, because findChildViewById only looks
      // below rootView and would not match the root itself. This cast throws ClassCastException if
      // the root is not a FrameLayout.
      FrameLayout containerServers = (FrameLayout) rootView;

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.onlineTotal;
      TextView onlineTotal = ViewBindings.findChildViewById(rootView, id);
      if (onlineTotal == null) {
        break missingId;
      }

      id = R.id.server_action;
      TextView serverAction = ViewBindings.findChildViewById(rootView, id);
      if (serverAction == null) {
        break missingId;
      }

      id = R.id.server_check;
      TextView serverCheck = ViewBindings.findChildViewById(rootView, id);
      if (serverCheck == null) {
        break missingId;
      }

      id = R.id.server_indicator;
      LinearLayout serverIndicator = ViewBindings.findChildViewById(rootView, id);
      if (serverIndicator == null) {
        break missingId;
      }

      id = R.id.server_Name;
      TextView serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as containerServers, so both
      // fields refer to one view.
      return new ItemServerBinding((FrameLayout) rootView, actionLayout, containerServers, online, onlineTotal, serverAction, serverCheck, serverIndicator, serverName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
