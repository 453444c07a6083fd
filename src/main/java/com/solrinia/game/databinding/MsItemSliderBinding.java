/*
 * Binds the ms_item_slider layout: a label, a SeekBar and a value text under a FrameLayout root.
 * inflate creates the tree and passes it to bind, which finds all three children or throws, naming
 * the first missing ID.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class MsItemSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView msLabel;

  @NonNull
  public final SeekBar msSeek;

  @NonNull
  public final TextView msValue;

  private MsItemSliderBinding(@NonNull FrameLayout rootView, @NonNull TextView msLabel,
      @NonNull SeekBar msSeek, @NonNull TextView msValue) {
    this.rootView = rootView;
    this.msLabel = msLabel;
    this.msSeek = msSeek;
    this.msValue = msValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ms_item_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsItemSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ms_label;
      TextView msLabel = ViewBindings.findChildViewById(rootView, id);
      if (msLabel == null) {
        break missingId;
      }

      id = R.id.ms_seek;
      SeekBar msSeek = ViewBindings.findChildViewById(rootView, id);
      if (msSeek == null) {
        break missingId;
      }

      id = R.id.ms_value;
      TextView msValue = ViewBindings.findChildViewById(rootView, id);
      if (msValue == null) {
        break missingId;
      }

      // Constructs the binding only after all three lookups succeed. The root cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new MsItemSliderBinding((FrameLayout) rootView, msLabel, msSeek, msValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
