/*
 * Gives typed access to the 35 required children of the roulette frame. There are 17 arrow and
 * list pairs: two for x2, five for x5 and ten for x10, plus the x2 background view. inflate
 * creates the tree, letting a parent lend only its layout params, then passes the tree to bind.
 * bind fetches every child by id in alphabetical id order and throws on the first one that is
 * absent. The view fields are public and final, so after bind a caller reads them directly but
 * cannot reassign them.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

/**
 * Handles to R.layout.donate_case_roulette_layout: for each of the x2, x5 and x10 spins, one
 * arrow and one roulette list per case opened, and the x2 background. All of them are required.
 */
public final class DonateCaseRouletteLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it is given to FrameLayout
   * before storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields follow the alphabetical order of their id names, not spin size. So the x10 fields are
   * spread through the list among the x2 and x5 ones.
   */
  @NonNull
  public final ImageView eightsX10Arrow;

  @NonNull
  public final RecyclerView eightsX10Rc;

  @NonNull
  public final ImageView firstX10Arrow;

  @NonNull
  public final RecyclerView firstX10Rc;

  /**
   * x2 has only the first and second pairs; no later x2 field exists.
   */
  @NonNull
  public final ImageView firstX2Arrow;

  @NonNull
  public final RecyclerView firstX2Rc;

  /**
   * x5 has five pairs: first, second, third, forth and fives.
   */
  @NonNull
  public final ImageView firstX5Arrow;

  @NonNull
  public final RecyclerView firstX5Rc;

  /**
   * x10 has ten pairs: first, second, third, forth, fives, sixes, sevens, eights, nines and tens.
   */
  @NonNull
  public final ImageView fivesX10Arrow;

  @NonNull
  public final RecyclerView fivesX10Rc;

  @NonNull
  public final ImageView fivesX5Arrow;

  @NonNull
  public final RecyclerView fivesX5Rc;

  @NonNull
  public final ImageView forthX10Arrow;

  @NonNull
  public final RecyclerView forthX10Rc;

  @NonNull
  public final ImageView forthX5Arrow;

  @NonNull
  public final RecyclerView forthX5Rc;

  @NonNull
  public final ImageView ninesX10Arrow;

  @NonNull
  public final RecyclerView ninesX10Rc;

  @NonNull
  public final ImageView secondX10Arrow;

  @NonNull
  public final RecyclerView secondX10Rc;

  @NonNull
  public final ImageView secondX2Arrow;

  @NonNull
  public final RecyclerView secondX2Rc;

  @NonNull
  public final ImageView secondX5Arrow;

  @NonNull
  public final RecyclerView secondX5Rc;

  @NonNull
  public final ImageView sevensX10Arrow;

  @NonNull
  public final RecyclerView sevensX10Rc;

  @NonNull
  public final ImageView sixesX10Arrow;

  @NonNull
  public final RecyclerView sixesX10Rc;

  @NonNull
  public final ImageView tensX10Arrow;

  @NonNull
  public final RecyclerView tensX10Rc;

  @NonNull
  public final ImageView thirdX10Arrow;

  @NonNull
  public final RecyclerView thirdX10Rc;

  @NonNull
  public final ImageView thirdX5Arrow;

  @NonNull
  public final RecyclerView thirdX5Rc;

  /**
   * This is the only child typed as plain View, so bind accepts any view class under x2_bg. The
   * other 34 must be ImageView or RecyclerView; because findChildViewById's result is generic, a
   * view of the wrong class throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final View x2Bg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameters come in the same alphabetical order as the fields, so a new view must go into the
   * field list, this signature and the call in bind at the same position.
   */
  private DonateCaseRouletteLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView eightsX10Arrow, @NonNull RecyclerView eightsX10Rc, @NonNull ImageView firstX10Arrow, @NonNull RecyclerView firstX10Rc, @NonNull ImageView firstX2Arrow, @NonNull RecyclerView firstX2Rc, @NonNull ImageView firstX5Arrow, @NonNull RecyclerView firstX5Rc, @NonNull ImageView fivesX10Arrow, @NonNull RecyclerView fivesX10Rc, @NonNull ImageView fivesX5Arrow, @NonNull RecyclerView fivesX5Rc, @NonNull ImageView forthX10Arrow, @NonNull RecyclerView forthX10Rc, @NonNull ImageView forthX5Arrow, @NonNull RecyclerView forthX5Rc, @NonNull ImageView ninesX10Arrow, @NonNull RecyclerView ninesX10Rc, @NonNull ImageView secondX10Arrow, @NonNull RecyclerView secondX10Rc, @NonNull ImageView secondX2Arrow, @NonNull RecyclerView secondX2Rc, @NonNull ImageView secondX5Arrow, @NonNull RecyclerView secondX5Rc, @NonNull ImageView sevensX10Arrow, @NonNull RecyclerView sevensX10Rc, @NonNull ImageView sixesX10Arrow, @NonNull RecyclerView sixesX10Rc, @NonNull ImageView tensX10Arrow, @NonNull RecyclerView tensX10Rc, @NonNull ImageView thirdX10Arrow, @NonNull RecyclerView thirdX10Rc, @NonNull ImageView thirdX5Arrow, @NonNull RecyclerView thirdX5Rc, @NonNull View x2Bg) {
    this.rootView = rootView;
    this.eightsX10Arrow = eightsX10Arrow;
    this.eightsX10Rc = eightsX10Rc;
    this.firstX10Arrow = firstX10Arrow;
    this.firstX10Rc = firstX10Rc;
    this.firstX2Arrow = firstX2Arrow;
    this.firstX2Rc = firstX2Rc;
    this.firstX5Arrow = firstX5Arrow;
    this.firstX5Rc = firstX5Rc;
    this.fivesX10Arrow = fivesX10Arrow;
    this.fivesX10Rc = fivesX10Rc;
    this.fivesX5Arrow = fivesX5Arrow;
    this.fivesX5Rc = fivesX5Rc;
    this.forthX10Arrow = forthX10Arrow;
    this.forthX10Rc = forthX10Rc;
    this.forthX5Arrow = forthX5Arrow;
    this.forthX5Rc = forthX5Rc;
    this.ninesX10Arrow = ninesX10Arrow;
    this.ninesX10Rc = ninesX10Rc;
    this.secondX10Arrow = secondX10Arrow;
    this.secondX10Rc = secondX10Rc;
    this.secondX2Arrow = secondX2Arrow;
    this.secondX2Rc = secondX2Rc;
    this.secondX5Arrow = secondX5Arrow;
    this.secondX5Rc = secondX5Rc;
    this.sevensX10Arrow = sevensX10Arrow;
    this.sevensX10Rc = sevensX10Rc;
    this.sixesX10Arrow = sixesX10Arrow;
    this.sixesX10Rc = sixesX10Rc;
    this.tensX10Arrow = tensX10Arrow;
    this.tensX10Rc = tensX10Rc;
    this.thirdX10Arrow = thirdX10Arrow;
    this.thirdX10Rc = thirdX10Rc;
    this.thirdX5Arrow = thirdX5Arrow;
    this.thirdX5Rc = thirdX5Rc;
    this.x2Bg = x2Bg;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get FrameLayout methods without
   * a cast. Every call returns the same object.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateCaseRouletteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateCaseRouletteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so a given parent only lends layout params and
    // addView does the attaching. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.donate_case_roulette_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a child is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DonateCaseRouletteLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its value survives the break and identifies the
    // view that failed.
    int id;
    // Each step sets id and then breaks out on null, so only the first missing id in check order
    // is reported. For example, with fives_x5_arrow and third_x5_rc both absent, the message names
    // fives_x5_arrow because it is checked earlier.
    missingId: {
      id = R.id.eights_x10_arrow;
      // ViewBindings.findChildViewById looks among the views below rootView and returns null when
      // none carries the id.
      ImageView eightsX10Arrow = ViewBindings.findChildViewById(rootView, id);
      if (eightsX10Arrow == null) {
        break missingId;
      }

      id = R.id.eights_x10_rc;
      RecyclerView eightsX10Rc = ViewBindings.findChildViewById(rootView, id);
      if (eightsX10Rc == null) {
        break missingId;
      }

      id = R.id.first_x10_arrow;
      ImageView firstX10Arrow = ViewBindings.findChildViewById(rootView, id);
      if (firstX10Arrow == null) {
        break missingId;
      }

      id = R.id.first_x10_rc;
      RecyclerView firstX10Rc = ViewBindings.findChildViewById(rootView, id);
      if (firstX10Rc == null) {
        break missingId;
      }

      // The x2 views are checked after the first x10 pair because the checks follow alphabetical
      // id order, not spin size.
      id = R.id.first_x2_arrow;
      ImageView firstX2Arrow = ViewBindings.findChildViewById(rootView, id);
      if (firstX2Arrow == null) {
        break missingId;
      }

      id = R.id.first_x2_rc;
      RecyclerView firstX2Rc = ViewBindings.findChildViewById(rootView, id);
      if (firstX2Rc == null) {
        break missingId;
      }

      id = R.id.first_x5_arrow;
      ImageView firstX5Arrow = ViewBindings.findChildViewById(rootView, id);
      if (firstX5Arrow == null) {
        break missingId;
      }

      id = R.id.first_x5_rc;
      RecyclerView firstX5Rc = ViewBindings.findChildViewById(rootView, id);
      if (firstX5Rc == null) {
        break missingId;
      }

      // From here the fives, forth and nines entries come before second, as their names sort
      // alphabetically.
      id = R.id.fives_x10_arrow;
      ImageView fivesX10Arrow = ViewBindings.findChildViewById(rootView, id);
      if (fivesX10Arrow == null) {
        break missingId;
      }

      id = R.id.fives_x10_rc;
      RecyclerView fivesX10Rc = ViewBindings.findChildViewById(rootView, id);
      if (fivesX10Rc == null) {
        break missingId;
      }

      id = R.id.fives_x5_arrow;
      ImageView fivesX5Arrow = ViewBindings.findChildViewById(rootView, id);
      if (fivesX5Arrow == null) {
        break missingId;
      }

      id = R.id.fives_x5_rc;
      RecyclerView fivesX5Rc = ViewBindings.findChildViewById(rootView, id);
      if (fivesX5Rc == null) {
        break missingId;
      }

      id = R.id.forth_x10_arrow;
      ImageView forthX10Arrow = ViewBindings.findChildViewById(rootView, id);
      if (forthX10Arrow == null) {
        break missingId;
      }

      id = R.id.forth_x10_rc;
      RecyclerView forthX10Rc = ViewBindings.findChildViewById(rootView, id);
      if (forthX10Rc == null) {
        break missingId;
      }

      id = R.id.forth_x5_arrow;
      ImageView forthX5Arrow = ViewBindings.findChildViewById(rootView, id);
      if (forthX5Arrow == null) {
        break missingId;
      }

      id = R.id.forth_x5_rc;
      RecyclerView forthX5Rc = ViewBindings.findChildViewById(rootView, id);
      if (forthX5Rc == null) {
        break missingId;
      }

      id = R.id.nines_x10_arrow;
      ImageView ninesX10Arrow = ViewBindings.findChildViewById(rootView, id);
      if (ninesX10Arrow == null) {
        break missingId;
      }

      id = R.id.nines_x10_rc;
      RecyclerView ninesX10Rc = ViewBindings.findChildViewById(rootView, id);
      if (ninesX10Rc == null) {
        break missingId;
      }

      id = R.id.second_x10_arrow;
      ImageView secondX10Arrow = ViewBindings.findChildViewById(rootView, id);
      if (secondX10Arrow == null) {
        break missingId;
      }

      id = R.id.second_x10_rc;
      RecyclerView secondX10Rc = ViewBindings.findChildViewById(rootView, id);
      if (secondX10Rc == null) {
        break missingId;
      }

      id = R.id.second_x2_arrow;
      ImageView secondX2Arrow = ViewBindings.findChildViewById(rootView, id);
      if (secondX2Arrow == null) {
        break missingId;
      }

      id = R.id.second_x2_rc;
      RecyclerView secondX2Rc = ViewBindings.findChildViewById(rootView, id);
      if (secondX2Rc == null) {
        break missingId;
      }

      id = R.id.second_x5_arrow;
      ImageView secondX5Arrow = ViewBindings.findChildViewById(rootView, id);
      if (secondX5Arrow == null) {
        break missingId;
      }

      id = R.id.second_x5_rc;
      RecyclerView secondX5Rc = ViewBindings.findChildViewById(rootView, id);
      if (secondX5Rc == null) {
        break missingId;
      }

      id = R.id.sevens_x10_arrow;
      ImageView sevensX10Arrow = ViewBindings.findChildViewById(rootView, id);
      if (sevensX10Arrow == null) {
        break missingId;
      }

      id = R.id.sevens_x10_rc;
      RecyclerView sevensX10Rc = ViewBindings.findChildViewById(rootView, id);
      if (sevensX10Rc == null) {
        break missingId;
      }

      id = R.id.sixes_x10_arrow;
      ImageView sixesX10Arrow = ViewBindings.findChildViewById(rootView, id);
      if (sixesX10Arrow == null) {
        break missingId;
      }

      id = R.id.sixes_x10_rc;
      RecyclerView sixesX10Rc = ViewBindings.findChildViewById(rootView, id);
      if (sixesX10Rc == null) {
        break missingId;
      }

      id = R.id.tens_x10_arrow;
      ImageView tensX10Arrow = ViewBindings.findChildViewById(rootView, id);
      if (tensX10Arrow == null) {
        break missingId;
      }

      id = R.id.tens_x10_rc;
      RecyclerView tensX10Rc = ViewBindings.findChildViewById(rootView, id);
      if (tensX10Rc == null) {
        break missingId;
      }

      id = R.id.third_x10_arrow;
      ImageView thirdX10Arrow = ViewBindings.findChildViewById(rootView, id);
      if (thirdX10Arrow == null) {
        break missingId;
      }

      id = R.id.third_x10_rc;
      RecyclerView thirdX10Rc = ViewBindings.findChildViewById(rootView, id);
      if (thirdX10Rc == null) {
        break missingId;
      }

      id = R.id.third_x5_arrow;
      ImageView thirdX5Arrow = ViewBindings.findChildViewById(rootView, id);
      if (thirdX5Arrow == null) {
        break missingId;
      }

      id = R.id.third_x5_rc;
      RecyclerView thirdX5Rc = ViewBindings.findChildViewById(rootView, id);
      if (thirdX5Rc == null) {
        break missingId;
      }

      // x2_bg is checked last, so its absence is reported only when all 34 arrows and lists were
      // found.
      id = R.id.x2_bg;
      View x2Bg = ViewBindings.findChildViewById(rootView, id);
      if (x2Bg == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned non-null. The cast throws ClassCastException if
      // rootView is not a FrameLayout, even though every child was found.
      return new DonateCaseRouletteLayoutBinding((FrameLayout) rootView, eightsX10Arrow, eightsX10Rc, firstX10Arrow, firstX10Rc, firstX2Arrow, firstX2Rc, firstX5Arrow, firstX5Rc, fivesX10Arrow, fivesX10Rc, fivesX5Arrow, fivesX5Rc, forthX10Arrow, forthX10Rc, forthX5Arrow, forthX5Rc, ninesX10Arrow, ninesX10Rc, secondX10Arrow, secondX10Rc, secondX2Arrow, secondX2Rc, secondX5Arrow, secondX5Rc, sevensX10Arrow, sevensX10Rc, sixesX10Arrow, sixesX10Rc, tensX10Arrow, tensX10Rc, thirdX10Arrow, thirdX10Rc, thirdX5Arrow, thirdX5Rc, x2Bg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child ends in this exception rather than a null result, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
