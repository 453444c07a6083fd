/*
 * Inflates the hud layout and binds its ConstraintLayout root to 29 typed views, grouped into stat
 * layouts with their texts, hud buttons, logo views, radar views, star images and weapon controls.
 * bind resolves them one at a time in a fixed order and returns a binding only after every lookup
 * succeeds. The first absent child stops the search and is reported by ID. mainHud is the one
 * field not looked up as a child; it is the root itself.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class HudBinding implements ViewBinding {
  /**
   * Same object as mainHud: bind passes the root view for both, so getRoot() and mainHud return
   * one instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * armourLayout, eatLayout and healthLayout are each checked in bind directly before the TextView
   * that follows them here.
   */
  @NonNull
  public final ConstraintLayout armourLayout;

  @NonNull
  public final TextView armourText;

  @NonNull
  public final ConstraintLayout eatLayout;

  @NonNull
  public final TextView eatText;

  @NonNull
  public final ConstraintLayout healthLayout;

  @NonNull
  public final TextView healthText;

  @NonNull
  public final TextView hudAmmo;

  @NonNull
  public final ImageView hudButtonHelp;

  @NonNull
  public final ImageView hudButtonInv;

  @NonNull
  public final ImageView hudButtonMenu;

  @NonNull
  public final ImageView hudButtonSettings;

  @NonNull
  public final ImageView hudButtonShop;

  @NonNull
  public final ImageView hudButtonStar;

  @NonNull
  public final ConstraintLayout hudInfoLayout;

  @NonNull
  public final ImageView hudLogoImg;

  @NonNull
  public final ConstraintLayout hudLogoLayout;

  @NonNull
  public final TextView hudLogoText;

  @NonNull
  public final TextView hudMoney;

  /**
   * Not found by an ID lookup; bind assigns it the root view directly, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout mainHud;

  @NonNull
  public final ConstraintLayout radarLayout;

  @NonNull
  public final ImageView radarZone;

  @NonNull
  public final ConstraintLayout sampButtonsLayout;

  @NonNull
  public final ConstraintLayout selectWeapon;

  /**
   * Five separate fields rather than an array; code that needs the stars in sequence must name
   * each one, star1 to star5.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final ImageView weaponButton;

  /**
   * Thirty parameters whose order must match the call in bind exactly. Many share a type
   * (ImageView, ConstraintLayout, TextView), so a swapped pair would still compile and bind the
   * wrong view.
   */
  private HudBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout armourLayout,
      @NonNull TextView armourText, @NonNull ConstraintLayout eatLayout, @NonNull TextView eatText,
      @NonNull ConstraintLayout healthLayout, @NonNull TextView healthText,
      @NonNull TextView hudAmmo, @NonNull ImageView hudButtonHelp,
      @NonNull ImageView hudButtonInv, @NonNull ImageView hudButtonMenu,
      @NonNull ImageView hudButtonSettings, @NonNull ImageView hudButtonShop,
      @NonNull ImageView hudButtonStar, @NonNull ConstraintLayout hudInfoLayout,
      @NonNull ImageView hudLogoImg, @NonNull ConstraintLayout hudLogoLayout,
      @NonNull TextView hudLogoText, @NonNull TextView hudMoney,
      @NonNull ConstraintLayout mainHud, @NonNull ConstraintLayout radarLayout,
      @NonNull ImageView radarZone, @NonNull ConstraintLayout sampButtonsLayout,
      @NonNull ConstraintLayout selectWeapon, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull ImageView weaponButton) {
    this.rootView = rootView;
    this.armourLayout = armourLayout;
    this.armourText = armourText;
    this.eatLayout = eatLayout;
    this.eatText = eatText;
    this.healthLayout = healthLayout;
    this.healthText = healthText;
    this.hudAmmo = hudAmmo;
    this.hudButtonHelp = hudButtonHelp;
    this.hudButtonInv = hudButtonInv;
    this.hudButtonMenu = hudButtonMenu;
    this.hudButtonSettings = hudButtonSettings;
    this.hudButtonShop = hudButtonShop;
    this.hudButtonStar = hudButtonStar;
    this.hudInfoLayout = hudInfoLayout;
    this.hudLogoImg = hudLogoImg;
    this.hudLogoLayout = hudLogoLayout;
    this.hudLogoText = hudLogoText;
    this.hudMoney = hudMoney;
    this.mainHud = mainHud;
    this.radarLayout = radarLayout;
    this.radarZone = radarZone;
    this.sampButtonsLayout = sampButtonsLayout;
    this.selectWeapon = selectWeapon;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.weaponButton = weaponButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HudBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached, and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so root is the hud layout's root and bind can cast it. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HudBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order below. When several views are absent, only the first in this
      // order reaches the message; for example, armour_layout is reported before any star.
      id = R.id.armour_layout;
      ConstraintLayout armourLayout = ViewBindings.findChildViewById(rootView, id);
      if (armourLayout == null) {
        break missingId;
      }

      id = R.id.armour_text;
      TextView armourText = ViewBindings.findChildViewById(rootView, id);
      if (armourText == null) {
        break missingId;
      }

      id = R.id.eat_layout;
      ConstraintLayout eatLayout = ViewBindings.findChildViewById(rootView, id);
      if (eatLayout == null) {
        break missingId;
      }

      id = R.id.eat_text;
      TextView eatText = ViewBindings.findChildViewById(rootView, id);
      if (eatText == null) {
        break missingId;
      }

      id = R.id.health_layout;
      ConstraintLayout healthLayout = ViewBindings.findChildViewById(rootView, id);
      if (healthLayout == null) {
        break missingId;
      }

      id = R.id.health_text;
      TextView healthText = ViewBindings.findChildViewById(rootView, id);
      if (healthText == null) {
        break missingId;
      }

      id = R.id.hud_ammo;
      TextView hudAmmo = ViewBindings.findChildViewById(rootView, id);
      if (hudAmmo == null) {
        break missingId;
      }

      // The six hud_button_* lookups assign to ImageView locals. A layout that declares one as
      // another View class fails here with ClassCastException, not with the missing-ID error.
      id = R.id.hud_button_help;
      ImageView hudButtonHelp = ViewBindings.findChildViewById(rootView, id);
      if (hudButtonHelp == null) {
        break missingId;
      }

      id = R.id.hud_button_inv;
      ImageView hudButtonInv = ViewBindings.findChildViewById(rootView, id);
      if (hudButtonInv == null) {
        break missingId;
      }

      id = R.id.hud_button_menu;
      ImageView hudButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (hudButtonMenu == null) {
        break missingId;
      }

      id = R.id.hud_button_settings;
      ImageView hudButtonSettings = ViewBindings.findChildViewById(rootView, id);
      if (hudButtonSettings == null) {
        break missingId;
      }

      id = R.id.hud_button_shop;
      ImageView hudButtonShop = ViewBindings.findChildViewById(rootView, id);
      if (hudButtonShop == null) {
        break missingId;
      }

      id = R.id.hud_button_star;
      ImageView hudButtonStar = ViewBindings.findChildViewById(rootView, id);
      if (hudButtonStar == null) {
        break missingId;
      }

      id = R.id.hud_info_layout;
      ConstraintLayout hudInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hudInfoLayout == null) {
        break missingId;
      }

      id = R.id.hud_logo_img;
      ImageView hudLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (hudLogoImg == null) {
        break missingId;
      }

      id = R.id.hud_logo_layout;
      ConstraintLayout hudLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hudLogoLayout == null) {
        break missingId;
      }

      id = R.id.hud_logo_text;
      TextView hudLogoText = ViewBindings.findChildViewById(rootView, id);
      if (hudLogoText == null) {
        break missingId;
      }

      id = R.id.hud_money;
      TextView hudMoney = ViewBindings.findChildViewById(rootView, id);
      if (hudMoney == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so it cannot be reported missing. The cast runs
      // after the first eighteen checks have passed and before the radar lookups, so a root of
      // another class fails here with ClassCastException.
      ConstraintLayout mainHud = (ConstraintLayout) rootView;

      id = R.id.radar_layout;
      ConstraintLayout radarLayout = ViewBindings.findChildViewById(rootView, id);
      if (radarLayout == null) {
        break missingId;
      }

      id = R.id.radar_zone;
      ImageView radarZone = ViewBindings.findChildViewById(rootView, id);
      if (radarZone == null) {
        break missingId;
      }

      id = R.id.samp_buttons_layout;
      ConstraintLayout sampButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sampButtonsLayout == null) {
        break missingId;
      }

      id = R.id.select_weapon;
      ConstraintLayout selectWeapon = ViewBindings.findChildViewById(rootView, id);
      if (selectWeapon == null) {
        break missingId;
      }

      // star_1 to star_5 are checked in numeric order. If star_3 is absent while star_1 and star_2
      // exist, id is left at R.id.star_3, and the lookups for star_4, star_5 and weapon_button
      // never run.
      id = R.id.star_1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 28 child IDs resolved.
      id = R.id.weapon_button;
      ImageView weaponButton = ViewBindings.findChildViewById(rootView, id);
      if (weaponButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; rootView and mainHud receive the same
      // view.
      return new HudBinding((ConstraintLayout) rootView, armourLayout, armourText, eatLayout, eatText,
          healthLayout, healthText, hudAmmo, hudButtonHelp, hudButtonInv, hudButtonMenu,
          hudButtonSettings, hudButtonShop, hudButtonStar, hudInfoLayout, hudLogoImg,
          hudLogoLayout, hudLogoText, hudMoney, mainHud, radarLayout, radarZone,
          sampButtonsLayout, selectWeapon, star1, star2, star3, star4,
          star5, weaponButton);
    }
    // id holds the ID of the failed lookup. getResourceName resolves it against the root's
    // resources, so the message carries a readable name, such as the one for star_3, rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
