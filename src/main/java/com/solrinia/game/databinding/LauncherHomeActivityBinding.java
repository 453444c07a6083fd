/*
 * Binds launcher_home_activity, a ConstraintLayout screen with thirteen required children. These
 * are five Guidelines, three ConstraintLayout containers, an EditText and three ImageViews. Both
 * inflate overloads inflate the layout and finish in bind. bind searches for each child by id in
 * turn and either returns a binding with every field non-null or throws a NullPointerException
 * naming the first id it could not find. The private constructor is reached only from bind after
 * all null checks pass, so a binding cannot hold a null view.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class LauncherHomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerVLine;

  @NonNull
  public final Guideline delimiterVLine;

  @NonNull
  public final ConstraintLayout donateBtn;

  @NonNull
  public final Guideline endHLine;

  @NonNull
  public final Guideline endVLine;

  @NonNull
  public final ConstraintLayout logBtn;

  @NonNull
  public final EditText name;

  @NonNull
  public final ConstraintLayout playBtn;

  @NonNull
  public final Guideline startHLine;

  @NonNull
  public final Guideline startVLine;

  @NonNull
  public final ImageView tgBtn;

  @NonNull
  public final ImageView vkBtn;

  @NonNull
  public final ImageView webBtn;

  private LauncherHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerVLine, @NonNull Guideline delimiterVLine,
      @NonNull ConstraintLayout donateBtn, @NonNull Guideline endHLine,
      @NonNull Guideline endVLine, @NonNull ConstraintLayout logBtn, @NonNull EditText name,
      @NonNull ConstraintLayout playBtn, @NonNull Guideline startHLine,
      @NonNull Guideline startVLine, @NonNull ImageView tgBtn, @NonNull ImageView vkBtn,
      @NonNull ImageView webBtn) {
    this.rootView = rootView;
    this.centerVLine = centerVLine;
    this.delimiterVLine = delimiterVLine;
    this.donateBtn = donateBtn;
    this.endHLine = endHLine;
    this.endVLine = endVLine;
    this.logBtn = logBtn;
    this.name = name;
    this.playBtn = playBtn;
    this.startHLine = startHLine;
    this.startVLine = startVLine;
    this.tgBtn = tgBtn;
    this.vkBtn = vkBtn;
    this.webBtn = webBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params and attaches nothing. The root is added
    // below when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.launcher_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherHomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id at the view that was missing, and the
    // exception message is built from that id. The lookups run in alphabetical order of id name,
    // which decides which view is reported when several are missing. For example, with both
    // log_btn and web_btn absent, only log_btn is named.
    missingId: {
      id = R.id.center_v_line;
      Guideline centerVLine = ViewBindings.findChildViewById(rootView, id);
      if (centerVLine == null) {
        break missingId;
      }

      id = R.id.delimiter_v_line;
      Guideline delimiterVLine = ViewBindings.findChildViewById(rootView, id);
      if (delimiterVLine == null) {
        break missingId;
      }

      id = R.id.donate_btn;
      ConstraintLayout donateBtn = ViewBindings.findChildViewById(rootView, id);
      if (donateBtn == null) {
        break missingId;
      }

      id = R.id.end_h_line;
      Guideline endHLine = ViewBindings.findChildViewById(rootView, id);
      if (endHLine == null) {
        break missingId;
      }

      id = R.id.end_v_line;
      Guideline endVLine = ViewBindings.findChildViewById(rootView, id);
      if (endVLine == null) {
        break missingId;
      }

      id = R.id.log_btn;
      ConstraintLayout logBtn = ViewBindings.findChildViewById(rootView, id);
      if (logBtn == null) {
        break missingId;
      }

      id = R.id.name;
      // name must be an EditText or a subclass of it; a view of an unrelated type under this id
      // would fail on assignment rather than be reported as missing.
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ConstraintLayout playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.start_h_line;
      Guideline startHLine = ViewBindings.findChildViewById(rootView, id);
      if (startHLine == null) {
        break missingId;
      }

      id = R.id.start_v_line;
      Guideline startVLine = ViewBindings.findChildViewById(rootView, id);
      if (startVLine == null) {
        break missingId;
      }

      id = R.id.tg_btn;
      ImageView tgBtn = ViewBindings.findChildViewById(rootView, id);
      if (tgBtn == null) {
        break missingId;
      }

      id = R.id.vk_btn;
      ImageView vkBtn = ViewBindings.findChildViewById(rootView, id);
      if (vkBtn == null) {
        break missingId;
      }

      id = R.id.web_btn;
      ImageView webBtn = ViewBindings.findChildViewById(rootView, id);
      if (webBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a root of another type throws ClassCastException
      // here after all thirteen lookups have succeeded.
      return new LauncherHomeActivityBinding((ConstraintLayout) rootView, centerVLine,
          delimiterVLine, donateBtn, endHLine, endVLine, logBtn, name, playBtn, startHLine,
          startVLine, tgBtn, vkBtn, webBtn);
    }
    // getResourceName turns the saved id into its package:type/entry name, so the message ends in,
    // for example, id/donate_btn rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
