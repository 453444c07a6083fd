/*
 * Wraps the authorization screen layout in typed references. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id and returns an object holding
 * all seven, or throws naming the first one not found. getRoot exposes the top ConstraintLayout so
 * the screen can be placed in a container.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

/**
 * Binding for authorization. Every view below is required; bind fails on the first one missing.
 */
public final class AuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authInfo;

  @NonNull
  public final ConstraintLayout authInfoContainer;

  @NonNull
  public final TextView authInfoTitle;

  @NonNull
  public final TextView authNick;

  @NonNull
  public final EditText authPassword;

  @NonNull
  public final TextView authPlay;

  @NonNull
  public final TextView recoveryPassword;

  /**
   * Private, and called only from bind after every lookup has succeeded. None of the fields can
   * therefore be null.
   */
  private AuthorizationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authInfo, @NonNull ConstraintLayout authInfoContainer, @NonNull TextView authInfoTitle, @NonNull TextView authNick, @NonNull EditText authPassword, @NonNull TextView authPlay, @NonNull TextView recoveryPassword) {
    this.rootView = rootView;
    this.authInfo = authInfo;
    this.authInfoContainer = authInfoContainer;
    this.authInfoTitle = authInfoTitle;
    this.authNick = authNick;
    this.authPassword = authPassword;
    this.authPlay = authPlay;
    this.recoveryPassword = recoveryPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand afterwards. Passing
    // the parent still lets the inflater build layout params that match it. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizationBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: id is assigned before each lookup, so a break leaves id holding the view
    // that was missing, and the code after the block can name it.
    missingId: {
      id = R.id.auth_info;
      TextView authInfo = ViewBindings.findChildViewById(rootView, id);
      if (authInfo == null) {
        break missingId;
      }

      id = R.id.auth_info_container;
      ConstraintLayout authInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (authInfoContainer == null) {
        break missingId;
      }

      id = R.id.auth_info_title;
      TextView authInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (authInfoTitle == null) {
        break missingId;
      }

      id = R.id.auth_nick;
      TextView authNick = ViewBindings.findChildViewById(rootView, id);
      if (authNick == null) {
        break missingId;
      }

      id = R.id.auth_password;
      EditText authPassword = ViewBindings.findChildViewById(rootView, id);
      if (authPassword == null) {
        break missingId;
      }

      id = R.id.auth_play;
      TextView authPlay = ViewBindings.findChildViewById(rootView, id);
      if (authPlay == null) {
        break missingId;
      }

      id = R.id.recovery_password;
      TextView recoveryPassword = ViewBindings.findChildViewById(rootView, id);
      if (recoveryPassword == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with a different root type fails here with
      // a ClassCastException rather than the missing-view error.
      return new AuthorizationBinding((ConstraintLayout) rootView, authInfo, authInfoContainer, authInfoTitle, authNick, authPassword, authPlay, recoveryPassword);
    }
    // getResourceName turns the stored id into its package:type/entry name, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
