/*
 * Holds typed handles to the registration screen. It covers four EditText inputs (mail, nick and
 * two passwords), nine TextViews (regPlay, the info title and text, and the sex and skin choices)
 * and four ConstraintLayout sections. bind resolves all seventeen ids in a fixed order before
 * constructing anything, so a binding either has every field set or is never made. The root is a
 * further ConstraintLayout, separate from registrationLayout, which is a child found by its id.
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
 * Binding for registration. Every view below is required; bind fails on the first one missing.
 */
public final class RegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseSkinBtn;

  @NonNull
  public final TextView chooseSkinLeft;

  @NonNull
  public final TextView chooseSkinRight;

  @NonNull
  public final TextView choosesexBtn;

  @NonNull
  public final TextView choosesexFemale;

  @NonNull
  public final TextView choosesexMale;

  @NonNull
  public final TextView regInfo;

  @NonNull
  public final ConstraintLayout regInfoContainer;

  @NonNull
  public final TextView regInfotitle;

  /**
   * These four are typed as EditText, so bind succeeds only when the views under these ids are
   * editable. A plain TextView under one of these ids throws ClassCastException in bind.
   */
  @NonNull
  public final EditText regMail;

  @NonNull
  public final EditText regNick;

  @NonNull
  public final EditText regPassword;

  @NonNull
  public final EditText regPasswordtwo;

  @NonNull
  public final TextView regPlay;

  /**
   * This is a ConstraintLayout child of the root, not the root itself. getRoot() returns the outer
   * layout, while this field points at a section inside it.
   */
  @NonNull
  public final ConstraintLayout registrationLayout;

  @NonNull
  public final ConstraintLayout sexLayout;

  @NonNull
  public final ConstraintLayout skinLayout;

  /**
   * Takes the seventeen views in the same order as the fields, and bind passes them in that order.
   * Adding a view therefore means changing the field, this signature and the call in bind
   * together.
   */
  private RegistrationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chooseSkinBtn, @NonNull TextView chooseSkinLeft, @NonNull TextView chooseSkinRight, @NonNull TextView choosesexBtn, @NonNull TextView choosesexFemale, @NonNull TextView choosesexMale, @NonNull TextView regInfo, @NonNull ConstraintLayout regInfoContainer, @NonNull TextView regInfotitle, @NonNull EditText regMail, @NonNull EditText regNick, @NonNull EditText regPassword, @NonNull EditText regPasswordtwo, @NonNull TextView regPlay, @NonNull ConstraintLayout registrationLayout, @NonNull ConstraintLayout sexLayout, @NonNull ConstraintLayout skinLayout) {
    this.rootView = rootView;
    this.chooseSkinBtn = chooseSkinBtn;
    this.chooseSkinLeft = chooseSkinLeft;
    this.chooseSkinRight = chooseSkinRight;
    this.choosesexBtn = choosesexBtn;
    this.choosesexFemale = choosesexFemale;
    this.choosesexMale = choosesexMale;
    this.regInfo = regInfo;
    this.regInfoContainer = regInfoContainer;
    this.regInfotitle = regInfotitle;
    this.regMail = regMail;
    this.regNick = regNick;
    this.regPassword = regPassword;
    this.regPasswordtwo = regPasswordtwo;
    this.regPlay = regPlay;
    this.registrationLayout = registrationLayout;
    this.sexLayout = sexLayout;
    this.skinLayout = skinLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates the layout again, giving a new, independent view tree and binding.
    View root = inflater.inflate(R.layout.registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so after a break id holds the one that failed.
    // The ids are tried in alphabetical order of their resource names, from choose_skin_btn to
    // skin_layout.
    int id;
    missingId: {
      id = R.id.choose_skin_btn;
      TextView chooseSkinBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseSkinBtn == null) {
        break missingId;
      }

      id = R.id.choose_skin_left;
      TextView chooseSkinLeft = ViewBindings.findChildViewById(rootView, id);
      if (chooseSkinLeft == null) {
        break missingId;
      }

      id = R.id.choose_skin_right;
      TextView chooseSkinRight = ViewBindings.findChildViewById(rootView, id);
      if (chooseSkinRight == null) {
        break missingId;
      }

      id = R.id.choosesex_btn;
      TextView choosesexBtn = ViewBindings.findChildViewById(rootView, id);
      if (choosesexBtn == null) {
        break missingId;
      }

      id = R.id.choosesex_female;
      TextView choosesexFemale = ViewBindings.findChildViewById(rootView, id);
      if (choosesexFemale == null) {
        break missingId;
      }

      id = R.id.choosesex_male;
      TextView choosesexMale = ViewBindings.findChildViewById(rootView, id);
      if (choosesexMale == null) {
        break missingId;
      }

      id = R.id.reg_info;
      TextView regInfo = ViewBindings.findChildViewById(rootView, id);
      if (regInfo == null) {
        break missingId;
      }

      // Example: a layout without reg_info_container passes the first seven lookups and breaks
      // here. The exception names reg_info_container even if reg_infotitle or later ids are
      // missing too.
      id = R.id.reg_info_container;
      ConstraintLayout regInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (regInfoContainer == null) {
        break missingId;
      }

      id = R.id.reg_infotitle;
      TextView regInfotitle = ViewBindings.findChildViewById(rootView, id);
      if (regInfotitle == null) {
        break missingId;
      }

      id = R.id.reg_mail;
      EditText regMail = ViewBindings.findChildViewById(rootView, id);
      if (regMail == null) {
        break missingId;
      }

      id = R.id.reg_nick;
      EditText regNick = ViewBindings.findChildViewById(rootView, id);
      if (regNick == null) {
        break missingId;
      }

      id = R.id.reg_password;
      EditText regPassword = ViewBindings.findChildViewById(rootView, id);
      if (regPassword == null) {
        break missingId;
      }

      id = R.id.reg_passwordtwo;
      EditText regPasswordtwo = ViewBindings.findChildViewById(rootView, id);
      if (regPasswordtwo == null) {
        break missingId;
      }

      id = R.id.reg_play;
      TextView regPlay = ViewBindings.findChildViewById(rootView, id);
      if (regPlay == null) {
        break missingId;
      }

      id = R.id.registration_layout;
      ConstraintLayout registrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationLayout == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      ConstraintLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.skin_layout;
      ConstraintLayout skinLayout = ViewBindings.findChildViewById(rootView, id);
      if (skinLayout == null) {
        break missingId;
      }

      // Every local is non-null here, matching the @NonNull fields. The root cast requires the
      // inflated layout's top element to be a ConstraintLayout.
      return new RegistrationBinding((ConstraintLayout) rootView, chooseSkinBtn, chooseSkinLeft, chooseSkinRight, choosesexBtn, choosesexFemale, choosesexMale, regInfo, regInfoContainer, regInfotitle, regMail, regNick, regPassword, regPasswordtwo, regPlay, registrationLayout, sexLayout, skinLayout);
    }
    // getResourceName looks up the failing id in the root's resources, so the message shows the
    // id's full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
