/*
 * Binds the ms_item_toggle layout: a clickable FrameLayout, a label and a state text under a
 * FrameLayout root. inflate inflates the layout and hands it to bind, which requires all three
 * children and throws with the first missing ID.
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

public final class MsItemToggleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout msButton;

  @NonNull
  public final TextView msLabel;

  @NonNull
  public final TextView msState;

  private MsItemToggleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout msButton,
      @NonNull TextView msLabel, @NonNull TextView msState) {
    this.rootView = rootView;
    this.msButton = msButton;
    this.msLabel = msLabel;
    this.msState = msState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsItemToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsItemToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ms_item_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsItemToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ms_button;
      FrameLayout msButton = ViewBindings.findChildViewById(rootView, id);
      if (msButton == null) {
        break missingId;
      }

      id = R.id.ms_label;
      TextView msLabel = ViewBindings.findChildViewById(rootView, id);
      if (msLabel == null) {
        break missingId;
      }

      id = R.id.ms_state;
      TextView msState = ViewBindings.findChildViewById(rootView, id);
      if (msState == null) {
        break missingId;
      }

      // Runs only when every lookup has returned a view. The root must be a FrameLayout or the
      // cast throws.
      return new MsItemToggleBinding((FrameLayout) rootView, msButton, msLabel, msState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
