/*
 * Binds the nbp_dialog layout: a dialog box with caption and body text, and positive and negative
 * buttons that each pair a FrameLayout container with a text label. inflate creates the view tree
 * and delegates to bind, which resolves every child by ID in a fixed order. A binding is built
 * only when all are found; otherwise a NullPointerException names the first missing view.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class NbpDialogBinding implements ViewBinding {
  /**
   * Root of the dialog layout, returned by getRoot. bind casts the root to FrameLayout, so another
   * root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bpDialogBox;

  @NonNull
  public final FrameLayout bpDialogButtonNegative;

  @NonNull
  public final TextView bpDialogButtonNegativeText;

  @NonNull
  public final FrameLayout bpDialogButtonPositive;

  @NonNull
  public final TextView bpDialogButtonPositiveText;

  @NonNull
  public final TextView bpDialogCaption;

  /**
   * Refers to the root view itself, the same object as rootView, not a separate child found by ID.
   */
  @NonNull
  public final FrameLayout bpDialogMainFl;

  @NonNull
  public final TextView bpDialogText;

  private NbpDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bpDialogBox,
      @NonNull FrameLayout bpDialogButtonNegative,
      @NonNull TextView bpDialogButtonNegativeText,
      @NonNull FrameLayout bpDialogButtonPositive,
      @NonNull TextView bpDialogButtonPositiveText, @NonNull TextView bpDialogCaption,
      @NonNull FrameLayout bpDialogMainFl, @NonNull TextView bpDialogText) {
    this.rootView = rootView;
    this.bpDialogBox = bpDialogBox;
    this.bpDialogButtonNegative = bpDialogButtonNegative;
    this.bpDialogButtonNegativeText = bpDialogButtonNegativeText;
    this.bpDialogButtonPositive = bpDialogButtonPositive;
    this.bpDialogButtonPositiveText = bpDialogButtonPositiveText;
    this.bpDialogCaption = bpDialogCaption;
    this.bpDialogMainFl = bpDialogMainFl;
    this.bpDialogText = bpDialogText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NbpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NbpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here so the inflater returns the layout root. With a non-null
    // parent its layout parameters still apply, and attachToParent true adds the root manually;
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.nbp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NbpDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bp_dialog_box;
      FrameLayout bpDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (bpDialogBox == null) {
        break missingId;
      }

      id = R.id.bp_dialog_button_negative;
      FrameLayout bpDialogButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (bpDialogButtonNegative == null) {
        break missingId;
      }

      id = R.id.bp_dialog_button_negative_text;
      TextView bpDialogButtonNegativeText = ViewBindings.findChildViewById(rootView, id);
      if (bpDialogButtonNegativeText == null) {
        break missingId;
      }

      id = R.id.bp_dialog_button_positive;
      FrameLayout bpDialogButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (bpDialogButtonPositive == null) {
        break missingId;
      }

      id = R.id.bp_dialog_button_positive_text;
      TextView bpDialogButtonPositiveText = ViewBindings.findChildViewById(rootView, id);
      if (bpDialogButtonPositiveText == null) {
        break missingId;
      }

      id = R.id.bp_dialog_caption;
      TextView bpDialogCaption = ViewBindings.findChildViewById(rootView, id);
      if (bpDialogCaption == null) {
        break missingId;
      }

      // Filled from the root rather than by lookup, so this step cannot end in a missing-ID break.
      FrameLayout bpDialogMainFl = (FrameLayout) rootView;

      id = R.id.bp_dialog_text;
      TextView bpDialogText = ViewBindings.findChildViewById(rootView, id);
      if (bpDialogText == null) {
        break missingId;
      }

      return new NbpDialogBinding((FrameLayout) rootView, bpDialogBox, bpDialogButtonNegative,
          bpDialogButtonNegativeText, bpDialogButtonPositive, bpDialogButtonPositiveText,
          bpDialogCaption, bpDialogMainFl, bpDialogText);
    }
    // Maps the integer ID to its resource name so the exception message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
