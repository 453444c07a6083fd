/*
 * Binds the metal_detector layout to typed fields for its display, text readouts, power and search
 * icons, and close button, all inside a ConstraintLayout root. inflate builds the view tree and
 * passes it to bind, and bind can also be given a root that was inflated elsewhere. Construction
 * happens only after every child is found, so each public field is non-null on any binding that is
 * returned.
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

public final class MetalDetectorBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind requires it to be a ConstraintLayout, and any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detectorBg;

  @NonNull
  public final ImageView detectorCloseButt;

  @NonNull
  public final ConstraintLayout detectorDisplay;

  @NonNull
  public final ImageView detectorDisplayOff;

  @NonNull
  public final TextView detectorDistance;

  /**
   * Refers to the root itself, the same object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout detectorMainLayout;

  @NonNull
  public final TextView detectorPercent;

  @NonNull
  public final ImageView detectorPowerButt;

  @NonNull
  public final ImageView detectorPowerIcon;

  @NonNull
  public final ImageView detectorSearchIcon;

  @NonNull
  public final TextView detectorText;

  private MetalDetectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detectorBg, @NonNull ImageView detectorCloseButt,
      @NonNull ConstraintLayout detectorDisplay, @NonNull ImageView detectorDisplayOff,
      @NonNull TextView detectorDistance, @NonNull ConstraintLayout detectorMainLayout,
      @NonNull TextView detectorPercent, @NonNull ImageView detectorPowerButt,
      @NonNull ImageView detectorPowerIcon, @NonNull ImageView detectorSearchIcon,
      @NonNull TextView detectorText) {
    this.rootView = rootView;
    this.detectorBg = detectorBg;
    this.detectorCloseButt = detectorCloseButt;
    this.detectorDisplay = detectorDisplay;
    this.detectorDisplayOff = detectorDisplayOff;
    this.detectorDistance = detectorDistance;
    this.detectorMainLayout = detectorMainLayout;
    this.detectorPercent = detectorPercent;
    this.detectorPowerButt = detectorPowerButt;
    this.detectorPowerIcon = detectorPowerIcon;
    this.detectorSearchIcon = detectorSearchIcon;
    this.detectorText = detectorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetalDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetalDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here so that the inflater returns the root itself, while a
    // non-null parent still provides layout parameters. The root is then added manually only when
    // attachToParent is true, which requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.metal_detector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetalDetectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detectorBg;
      ConstraintLayout detectorBg = ViewBindings.findChildViewById(rootView, id);
      if (detectorBg == null) {
        break missingId;
      }

      id = R.id.detectorCloseButt;
      ImageView detectorCloseButt = ViewBindings.findChildViewById(rootView, id);
      if (detectorCloseButt == null) {
        break missingId;
      }

      id = R.id.detectorDisplay;
      ConstraintLayout detectorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (detectorDisplay == null) {
        break missingId;
      }

      id = R.id.detectorDisplayOff;
      ImageView detectorDisplayOff = ViewBindings.findChildViewById(rootView, id);
      if (detectorDisplayOff == null) {
        break missingId;
      }

      id = R.id.detectorDistance;
      TextView detectorDistance = ViewBindings.findChildViewById(rootView, id);
      if (detectorDistance == null) {
        break missingId;
      }

      // This field takes the cast root rather than a looked-up child, so this step never breaks
      // out with a missing ID.
      ConstraintLayout detectorMainLayout = (ConstraintLayout) rootView;

      id = R.id.detectorPercent;
      TextView detectorPercent = ViewBindings.findChildViewById(rootView, id);
      if (detectorPercent == null) {
        break missingId;
      }

      id = R.id.detectorPowerButt;
      ImageView detectorPowerButt = ViewBindings.findChildViewById(rootView, id);
      if (detectorPowerButt == null) {
        break missingId;
      }

      id = R.id.detectorPowerIcon;
      ImageView detectorPowerIcon = ViewBindings.findChildViewById(rootView, id);
      if (detectorPowerIcon == null) {
        break missingId;
      }

      id = R.id.detectorSearchIcon;
      ImageView detectorSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (detectorSearchIcon == null) {
        break missingId;
      }

      id = R.id.detectorText;
      TextView detectorText = ViewBindings.findChildViewById(rootView, id);
      if (detectorText == null) {
        break missingId;
      }

      return new MetalDetectorBinding((ConstraintLayout) rootView, detectorBg, detectorCloseButt,
          detectorDisplay, detectorDisplayOff, detectorDistance, detectorMainLayout, detectorPercent,
          detectorPowerButt, detectorPowerIcon, detectorSearchIcon, detectorText);
    }
    // Resolves the failing integer ID to its resource name to build a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
