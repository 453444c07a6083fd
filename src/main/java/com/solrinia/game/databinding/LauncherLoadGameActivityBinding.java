/*
 * Binds launcher_load_game_activity, a ConstraintLayout root holding a TextView, a ProgressBar and
 * a second TextView. Only those three children are searched for by id. launcherLoadGameActivity is
 * the root itself, so it is the same object getRoot() returns. Both inflate overloads inflate the
 * layout and end in bind, which either returns a fully populated binding or throws for the first
 * missing view.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class LauncherLoadGameActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentFile;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView downloadProgressText;

  @NonNull
  public final ConstraintLayout launcherLoadGameActivity;

  private LauncherLoadGameActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentFile, @NonNull ProgressBar downloadProgressBar,
      @NonNull TextView downloadProgressText,
      @NonNull ConstraintLayout launcherLoadGameActivity) {
    this.rootView = rootView;
    this.currentFile = currentFile;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadProgressText = downloadProgressText;
    this.launcherLoadGameActivity = launcherLoadGameActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherLoadGameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherLoadGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root params sized for parent. The manual
    // add below requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.launcher_load_game_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherLoadGameActivityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the view that failed. For example, if
    // download_progress_bar is missing, current_file was found, the exception names
    // download_progress_bar, and download_progress_text is not checked.
    missingId: {
      id = R.id.current_file;
      TextView currentFile = ViewBindings.findChildViewById(rootView, id);
      if (currentFile == null) {
        break missingId;
      }

      id = R.id.download_progress_bar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.download_progress_text;
      TextView downloadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressText == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only below rootView. Placed
      // after the lookups, this cast can only fail with ClassCastException and never with the
      // missing-view exception.
      ConstraintLayout launcherLoadGameActivity = (ConstraintLayout) rootView;

      // rootView appears twice in this call, so the private root and launcherLoadGameActivity
      // refer to the same view.
      return new LauncherLoadGameActivityBinding((ConstraintLayout) rootView, currentFile,
          downloadProgressBar, downloadProgressText, launcherLoadGameActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
