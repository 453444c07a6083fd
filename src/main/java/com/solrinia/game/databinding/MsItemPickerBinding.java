/*
 * Binds the ms_item_picker layout: a label, a value text and previous/next controls inside a
 * FrameLayout root. inflate inflates the layout and delegates to bind. bind resolves all four
 * children or throws, so a returned binding never has a null field.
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

public final class MsItemPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout msBtnNext;

  @NonNull
  public final FrameLayout msBtnPrev;

  @NonNull
  public final TextView msLabel;

  @NonNull
  public final TextView msValue;

  private MsItemPickerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout msBtnNext,
      @NonNull FrameLayout msBtnPrev, @NonNull TextView msLabel, @NonNull TextView msValue) {
    this.rootView = rootView;
    this.msBtnNext = msBtnNext;
    this.msBtnPrev = msBtnPrev;
    this.msLabel = msLabel;
    this.msValue = msValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root itself is returned. The optional addView happens
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ms_item_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsItemPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ms_btn_next;
      FrameLayout msBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (msBtnNext == null) {
        break missingId;
      }

      id = R.id.ms_btn_prev;
      FrameLayout msBtnPrev = ViewBindings.findChildViewById(rootView, id);
      if (msBtnPrev == null) {
        break missingId;
      }

      id = R.id.ms_label;
      TextView msLabel = ViewBindings.findChildViewById(rootView, id);
      if (msLabel == null) {
        break missingId;
      }

      id = R.id.ms_value;
      TextView msValue = ViewBindings.findChildViewById(rootView, id);
      if (msValue == null) {
        break missingId;
      }

      return new MsItemPickerBinding((FrameLayout) rootView, msBtnNext, msBtnPrev, msLabel,
          msValue);
    }
    // Converts the remembered ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
