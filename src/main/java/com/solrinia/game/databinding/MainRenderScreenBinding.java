/*
 * Holds typed references to the views of the main_render_screen layout: the render surface, the
 * stacked UI containers, a dark overlay and the text input row with its three buttons. Callers get
 * an instance from inflate, which inflates the layout and passes its root to bind, or they call
 * bind on a root that is already inflated. bind either returns a binding with every public field
 * set or throws, so no field is null once construction succeeds.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;
import com.nvidia.devtech.CustomEditText;

public final class MainRenderScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to FrameLayout, so a root of
   * any other type fails with ClassCastException before any binding is built.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backUiLayout;

  @NonNull
  public final View darkScreen;

  @NonNull
  public final FrameLayout frontUiLayout;

  @NonNull
  public final FrameLayout headUiLayout;

  @NonNull
  public final Button mainButInputNext;

  @NonNull
  public final Button mainButInputPrev;

  @NonNull
  public final Button mainButInputSlash;

  @NonNull
  public final CustomEditText mainEtInput;

  /**
   * This is the same object as rootView. bind assigns the cast root here rather than looking up a
   * child.
   */
  @NonNull
  public final FrameLayout mainFlRoot;

  @NonNull
  public final LinearLayout mainInput;

  @NonNull
  public final SurfaceView mainSv;

  @NonNull
  public final FrameLayout uiLayout;

  private MainRenderScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backUiLayout, @NonNull View darkScreen,
      @NonNull FrameLayout frontUiLayout, @NonNull FrameLayout headUiLayout,
      @NonNull Button mainButInputNext, @NonNull Button mainButInputPrev,
      @NonNull Button mainButInputSlash, @NonNull CustomEditText mainEtInput,
      @NonNull FrameLayout mainFlRoot, @NonNull LinearLayout mainInput, @NonNull SurfaceView mainSv,
      @NonNull FrameLayout uiLayout) {
    this.rootView = rootView;
    this.backUiLayout = backUiLayout;
    this.darkScreen = darkScreen;
    this.frontUiLayout = frontUiLayout;
    this.headUiLayout = headUiLayout;
    this.mainButInputNext = mainButInputNext;
    this.mainButInputPrev = mainButInputPrev;
    this.mainButInputSlash = mainButInputSlash;
    this.mainEtInput = mainEtInput;
    this.mainFlRoot = mainFlRoot;
    this.mainInput = mainInput;
    this.mainSv = mainSv;
    this.uiLayout = uiLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRenderScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRenderScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself. A non-null
    // parent still supplies layout parameters, and attachToParent then adds the root by hand.
    // Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_render_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRenderScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_ui_layout;
      FrameLayout backUiLayout = ViewBindings.findChildViewById(rootView, id);
      if (backUiLayout == null) {
        break missingId;
      }

      id = R.id.dark_screen;
      View darkScreen = ViewBindings.findChildViewById(rootView, id);
      if (darkScreen == null) {
        break missingId;
      }

      id = R.id.front_ui_layout;
      FrameLayout frontUiLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontUiLayout == null) {
        break missingId;
      }

      id = R.id.head_ui_layout;
      FrameLayout headUiLayout = ViewBindings.findChildViewById(rootView, id);
      if (headUiLayout == null) {
        break missingId;
      }

      id = R.id.main_but_input_next;
      Button mainButInputNext = ViewBindings.findChildViewById(rootView, id);
      if (mainButInputNext == null) {
        break missingId;
      }

      id = R.id.main_but_input_prev;
      Button mainButInputPrev = ViewBindings.findChildViewById(rootView, id);
      if (mainButInputPrev == null) {
        break missingId;
      }

      id = R.id.main_but_input_slash;
      Button mainButInputSlash = ViewBindings.findChildViewById(rootView, id);
      if (mainButInputSlash == null) {
        break missingId;
      }

      id = R.id.main_et_input;
      CustomEditText mainEtInput = ViewBindings.findChildViewById(rootView, id);
      if (mainEtInput == null) {
        break missingId;
      }

      // No lookup happens here because the root fills this field. This step can fail only with a
      // ClassCastException, never with a missing-ID error.
      FrameLayout mainFlRoot = (FrameLayout) rootView;

      id = R.id.main_input;
      LinearLayout mainInput = ViewBindings.findChildViewById(rootView, id);
      if (mainInput == null) {
        break missingId;
      }

      id = R.id.main_sv;
      SurfaceView mainSv = ViewBindings.findChildViewById(rootView, id);
      if (mainSv == null) {
        break missingId;
      }

      id = R.id.ui_layout;
      FrameLayout uiLayout = ViewBindings.findChildViewById(rootView, id);
      if (uiLayout == null) {
        break missingId;
      }

      return new MainRenderScreenBinding((FrameLayout) rootView, backUiLayout, darkScreen,
          frontUiLayout, headUiLayout, mainButInputNext, mainButInputPrev, mainButInputSlash,
          mainEtInput, mainFlRoot, mainInput, mainSv, uiLayout);
    }
    // Turns the numeric ID left in id into its resource name, so the message shows the layout
    // identifier instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
