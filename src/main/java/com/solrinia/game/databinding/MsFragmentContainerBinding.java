/*
 * Wraps the ms_fragment_container layout, whose only bound view is its FrameLayout root, which
 * serves as a fragment host. Unlike the other bindings, bind does no child lookups.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrinia.game.R;

public final class MsFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout msFragmentHost;

  private MsFragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout msFragmentHost) {
    this.rootView = rootView;
    this.msFragmentHost = msFragmentHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ms_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsFragmentContainerBinding bind(@NonNull View rootView) {
    // This explicit check is the only guard against a null root: casting null would not throw, so
    // without it a binding holding nulls could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The host field is the root itself, so msFragmentHost and getRoot return the same
    // FrameLayout.
    FrameLayout msFragmentHost = (FrameLayout) rootView;

    return new MsFragmentContainerBinding((FrameLayout) rootView, msFragmentHost);
  }
}
