/*
 * Binds the launcher_loader layout: a ConstraintLayout root with a BlurView, a Lottie animation
 * view and a TextView. bind looks up those three children by id, in that order.
 * launcherLoadFragment is not searched for but is the root cast to ConstraintLayout, so it matches
 * getRoot(). Both inflate overloads pass the new tree to bind, which throws for the first missing
 * child instead of returning a partial binding.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solrinia.game.R;

import eightbitlab.com.blurview.BlurView;

public final class LauncherLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blur;

  @NonNull
  public final ConstraintLayout launcherLoadFragment;

  @NonNull
  public final LottieAnimationView loadProgress;

  @NonNull
  public final TextView title;

  private LauncherLoaderBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blur,
      @NonNull ConstraintLayout launcherLoadFragment,
      @NonNull LottieAnimationView loadProgress, @NonNull TextView title) {
    this.rootView = rootView;
    this.blur = blur;
    this.launcherLoadFragment = launcherLoadFragment;
    this.loadProgress = loadProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.launcher_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherLoaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing child. For example,
    // with blur present but load_progress absent, the exception names load_progress and title is
    // never looked up.
    missingId: {
      id = R.id.blur;
      BlurView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      // The root is assigned directly, since findChildViewById only searches descendants. A root
      // that is not a ConstraintLayout throws ClassCastException here, after blur has already been
      // found.
      ConstraintLayout launcherLoadFragment = (ConstraintLayout) rootView;

      id = R.id.load_progress;
      LottieAnimationView loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LauncherLoaderBinding((ConstraintLayout) rootView, blur,
          launcherLoadFragment, loadProgress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
