/*
 * Holds typed references to each view of the speedometr layout that other code reads or writes, so
 * callers avoid repeated id lookups. Control enters through one of the inflate overloads or
 * directly through bind. inflate builds the view tree and passes its root to bind, which looks up
 * each required child by id in field order and only then calls the private constructor. An
 * instance is therefore either complete, with every field non-null, or never created, because bind
 * throws on the first missing view. The root view is shared: it is both getRoot()'s result and the
 * speedLayout field.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;
import com.solrinia.game.ui.speedometr.LevelBarView;
import com.solrinia.game.ui.speedometr.SpeedGaugeView;

/**
 * All fields are final and set once by the private constructor, which only bind calls, so an
 * instance exists only for a tree in which every listed view was found.
 */
public final class SpeedometrBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final LinearLayout btnCarmenu;

@NonNull
public final LinearLayout btnEngine;

@NonNull
public final LinearLayout btnLights;

@NonNull
public final LinearLayout btnLock;

@NonNull
public final ImageView engineStart;

@NonNull
public final LevelBarView fuelBar;

@NonNull
public final TextView fuelText;

@NonNull
public final ImageView fuelType;

@NonNull
public final LevelBarView healthBar;

@NonNull
public final TextView healthText;

@NonNull
public final ImageView healthType;

@NonNull
public final TextView milleageText;

@NonNull
public final ImageView speedDoors;

@NonNull
public final ImageView speedEngine;

@NonNull
public final TextView speedHint;

/**
 * Not a separate child: bind fills it with the root itself, so changes made through it act on the
 * whole layout.
 */
@NonNull
public final ConstraintLayout speedLayout;

@NonNull
public final ImageView speedLights;

@NonNull
public final SpeedGaugeView speedLine;

@NonNull
public final LinearLayout speedMenu;

@NonNull
public final LinearLayout speedPanel;

@NonNull
public final TextView speedText;

/**
 * Stores the references as given, without checks; bind has already rejected every null before
 * calling it.
 */
private SpeedometrBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnCarmenu,
    @NonNull LinearLayout btnEngine, @NonNull LinearLayout btnLights,
    @NonNull LinearLayout btnLock, @NonNull ImageView engineStart, @NonNull LevelBarView fuelBar,
    @NonNull TextView fuelText, @NonNull ImageView fuelType, @NonNull LevelBarView healthBar,
    @NonNull TextView healthText, @NonNull ImageView healthType, @NonNull TextView milleageText,
    @NonNull ImageView speedDoors, @NonNull ImageView speedEngine, @NonNull TextView speedHint,
    @NonNull ConstraintLayout speedLayout, @NonNull ImageView speedLights,
    @NonNull SpeedGaugeView speedLine, @NonNull LinearLayout speedMenu,
    @NonNull LinearLayout speedPanel, @NonNull TextView speedText) {
  this.rootView = rootView;
  this.btnCarmenu = btnCarmenu;
  this.btnEngine = btnEngine;
  this.btnLights = btnLights;
  this.btnLock = btnLock;
  this.engineStart = engineStart;
  this.fuelBar = fuelBar;
  this.fuelText = fuelText;
  this.fuelType = fuelType;
  this.healthBar = healthBar;
  this.healthText = healthText;
  this.healthType = healthType;
  this.milleageText = milleageText;
  this.speedDoors = speedDoors;
  this.speedEngine = speedEngine;
  this.speedHint = speedHint;
  this.speedLayout = speedLayout;
  this.speedLights = speedLights;
  this.speedLine = speedLine;
  this.speedMenu = speedMenu;
  this.speedPanel = speedPanel;
  this.speedText = speedText;
}

/**
 * Returns the stored root ConstraintLayout, the same instance on every call and the same object as
 * speedLayout.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static SpeedometrBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the layout_ attributes on the root element have nothing to build layout params
  // from, and the result is attached nowhere; the caller must add it to a container.
  return inflate(inflater, null, false);
}

@NonNull
public static SpeedometrBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating against parent with attachToRoot false lets the inflater build layout params suited
  // to that parent, while attachment is left to the step below.
  View root = inflater.inflate(R.layout.speedometr, parent, false);
  // When attachToParent is true, parent must be non-null or addView throws a NullPointerException;
  // the one-argument overload always passes false, so it never reaches addView.
  if (attachToParent) {
    parent.addView(root);
  }
  // Binding runs after attachment, so if a view is missing the exception is thrown after the root
  // has already been added to parent.
  return bind(root);
}

/**
 * Works on any view tree whose root is a ConstraintLayout holding all the listed ids, whether it
 * came from inflate or from elsewhere. It throws ClassCastException if the root has another type,
 * and NullPointerException naming the first missing id.
 */
@NonNull
public static SpeedometrBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is missing.
  int id;
  missingId: {
    // Each lookup searches the root's descendants but not the root itself, and the generic result
    // is cast on assignment, so a view with the right id but a different class fails here with
    // ClassCastException.
    id = R.id.btn_carmenu;
    LinearLayout btnCarmenu = ViewBindings.findChildViewById(rootView, id);
    if (btnCarmenu == null) {
      break missingId;
    }

    id = R.id.btn_engine;
    LinearLayout btnEngine = ViewBindings.findChildViewById(rootView, id);
    if (btnEngine == null) {
      break missingId;
    }

    id = R.id.btn_lights;
    LinearLayout btnLights = ViewBindings.findChildViewById(rootView, id);
    if (btnLights == null) {
      break missingId;
    }

    id = R.id.btn_lock;
    LinearLayout btnLock = ViewBindings.findChildViewById(rootView, id);
    if (btnLock == null) {
      break missingId;
    }

    id = R.id.engine_start;
    ImageView engineStart = ViewBindings.findChildViewById(rootView, id);
    if (engineStart == null) {
      break missingId;
    }

    id = R.id.fuel_bar;
    LevelBarView fuelBar = ViewBindings.findChildViewById(rootView, id);
    if (fuelBar == null) {
      break missingId;
    }

    id = R.id.fuel_text;
    TextView fuelText = ViewBindings.findChildViewById(rootView, id);
    if (fuelText == null) {
      break missingId;
    }

    id = R.id.fuel_type;
    ImageView fuelType = ViewBindings.findChildViewById(rootView, id);
    if (fuelType == null) {
      break missingId;
    }

    id = R.id.health_bar;
    LevelBarView healthBar = ViewBindings.findChildViewById(rootView, id);
    if (healthBar == null) {
      break missingId;
    }

    id = R.id.health_text;
    TextView healthText = ViewBindings.findChildViewById(rootView, id);
    if (healthText == null) {
      break missingId;
    }

    id = R.id.health_type;
    ImageView healthType = ViewBindings.findChildViewById(rootView, id);
    if (healthType == null) {
      break missingId;
    }

    id = R.id.milleage_text;
    TextView milleageText = ViewBindings.findChildViewById(rootView, id);
    if (milleageText == null) {
      break missingId;
    }

    id = R.id.speed_doors;
    ImageView speedDoors = ViewBindings.findChildViewById(rootView, id);
    if (speedDoors == null) {
      break missingId;
    }

    id = R.id.speed_engine;
    ImageView speedEngine = ViewBindings.findChildViewById(rootView, id);
    if (speedEngine == null) {
      break missingId;
    }

    id = R.id.speed_hint;
    TextView speedHint = ViewBindings.findChildViewById(rootView, id);
    if (speedHint == null) {
      break missingId;
    }

    // The root is taken directly rather than by id because the child lookup skips it; this cast
    // runs only after the first fifteen lookups succeed, so one of those missing is reported
    // before a wrong root type would be.
    ConstraintLayout speedLayout = (ConstraintLayout) rootView;

    id = R.id.speed_lights;
    ImageView speedLights = ViewBindings.findChildViewById(rootView, id);
    if (speedLights == null) {
      break missingId;
    }

    id = R.id.speed_line;
    SpeedGaugeView speedLine = ViewBindings.findChildViewById(rootView, id);
    if (speedLine == null) {
      break missingId;
    }

    id = R.id.speed_menu;
    LinearLayout speedMenu = ViewBindings.findChildViewById(rootView, id);
    if (speedMenu == null) {
      break missingId;
    }

    id = R.id.speed_panel;
    LinearLayout speedPanel = ViewBindings.findChildViewById(rootView, id);
    if (speedPanel == null) {
      break missingId;
    }

    id = R.id.speed_text;
    TextView speedText = ViewBindings.findChildViewById(rootView, id);
    if (speedText == null) {
      break missingId;
    }

    // Reached only when all twenty lookups succeeded; rootView and speedLayout receive the same
    // object.
    return new SpeedometrBinding((ConstraintLayout) rootView, btnCarmenu, btnEngine, btnLights,
        btnLock, engineStart, fuelBar, fuelText, fuelType, healthBar, healthText, healthType,
        milleageText, speedDoors, speedEngine, speedHint, speedLayout, speedLights, speedLine,
        speedMenu, speedPanel, speedText);
  }
  // id still holds the value assigned just before the failing lookup; getResourceName turns it
  // into the package:type/name form, so a missing fuel_bar is reported ending in id/fuel_bar.
  String missingId = rootView.getResources().getResourceName(id);
  // Thrown as an unchecked NullPointerException, so callers need no try block; the message carries
  // the resource name instead of the raw integer.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
