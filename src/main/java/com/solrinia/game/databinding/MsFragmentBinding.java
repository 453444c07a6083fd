/*
 * Binds the ms_fragment layout, a FrameLayout root holding a close control and a RecyclerView
 * list. inflate creates the views and bind resolves both children by ID, throwing if either is
 * absent.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class MsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout msBtnClose;

  @NonNull
  public final RecyclerView msList;

  private MsFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout msBtnClose,
      @NonNull RecyclerView msList) {
    this.rootView = rootView;
    this.msBtnClose = msBtnClose;
    this.msList = msList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ms_btn_close;
      FrameLayout msBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (msBtnClose == null) {
        break missingId;
      }

      id = R.id.ms_list;
      RecyclerView msList = ViewBindings.findChildViewById(rootView, id);
      if (msList == null) {
        break missingId;
      }

      return new MsFragmentBinding((FrameLayout) rootView, msBtnClose, msList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
