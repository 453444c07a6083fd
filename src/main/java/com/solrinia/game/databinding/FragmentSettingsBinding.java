/*
 * Inflates the fragment_settings layout and binds its LinearLayout root to six typed children: the
 * changeNik LinearLayout, the graph_plus ToggleButton, three reinstall TextViews and the nickname
 * EditText. bind checks them in declaration order and stops at the first absent one. A layout
 * lacking several of these views therefore reports only the earliest in that order.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeNik;

  @NonNull
  public final ToggleButton graphPlus;

  @NonNull
  public final TextView reinstallCache;

  @NonNull
  public final TextView reinstallClient;

  @NonNull
  public final TextView reinstallLauncher;

  @NonNull
  public final EditText settingsEdittextNickname;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeNik, @NonNull ToggleButton graphPlus,
      @NonNull TextView reinstallCache, @NonNull TextView reinstallClient,
      @NonNull TextView reinstallLauncher, @NonNull EditText settingsEdittextNickname) {
    this.rootView = rootView;
    this.changeNik = changeNik;
    this.graphPlus = graphPlus;
    this.reinstallCache = reinstallCache;
    this.reinstallClient = reinstallClient;
    this.reinstallLauncher = reinstallLauncher;
    this.settingsEdittextNickname = settingsEdittextNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root instead of parent.
    // Attaching is then done by hand, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.changeNik;
      LinearLayout changeNik = ViewBindings.findChildViewById(rootView, id);
      if (changeNik == null) {
        break missingId;
      }

      id = R.id.graph_plus;
      // The result is assigned to a ToggleButton local, so a graph_plus view of another class
      // raises ClassCastException here rather than the missing-view error.
      ToggleButton graphPlus = ViewBindings.findChildViewById(rootView, id);
      if (graphPlus == null) {
        break missingId;
      }

      id = R.id.reinstallCache;
      TextView reinstallCache = ViewBindings.findChildViewById(rootView, id);
      if (reinstallCache == null) {
        break missingId;
      }

      id = R.id.reinstallClient;
      TextView reinstallClient = ViewBindings.findChildViewById(rootView, id);
      if (reinstallClient == null) {
        break missingId;
      }

      id = R.id.reinstallLauncher;
      TextView reinstallLauncher = ViewBindings.findChildViewById(rootView, id);
      if (reinstallLauncher == null) {
        break missingId;
      }

      id = R.id.settings_edittext_nickname;
      EditText settingsEdittextNickname = ViewBindings.findChildViewById(rootView, id);
      if (settingsEdittextNickname == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast needs a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, changeNik, graphPlus,
          reinstallCache, reinstallClient, reinstallLauncher, settingsEdittextNickname);
    }
    // For example, if changeNik and graph_plus resolve but reinstallCache does not, id is
    // R.id.reinstallCache here and the NullPointerException message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
