/*
 * Binds launcher_choose_server_activity, a ConstraintLayout screen with one ConstraintLayout
 * child, two Guidelines and four ImageViews. bind searches the children by id one after another,
 * and all seven are required. The first missing one is reported by its resource name in a
 * NullPointerException, and no binding is produced. The constructor is private and only reached
 * after every null check, so any instance holds non-null references to every view. The inflate
 * overloads create the tree and pass it through bind.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class LauncherChooseServerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backBtn;

  @NonNull
  public final Guideline endVLine;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView playCrimeBtn;

  @NonNull
  public final ImageView playGoldBtn;

  @NonNull
  public final ImageView playRublBtn;

  @NonNull
  public final Guideline startVLine;

  private LauncherChooseServerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backBtn, @NonNull Guideline endVLine,
      @NonNull ImageView imageView1, @NonNull ImageView playCrimeBtn,
      @NonNull ImageView playGoldBtn, @NonNull ImageView playRublBtn,
      @NonNull Guideline startVLine) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.endVLine = endVLine;
    this.imageView1 = imageView1;
    this.playCrimeBtn = playCrimeBtn;
    this.playGoldBtn = playGoldBtn;
    this.playRublBtn = playRublBtn;
    this.startVLine = startVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherChooseServerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherChooseServerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached by the inflater. The manual
    // addView below runs only for attachToParent true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.launcher_choose_server_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherChooseServerActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the
    // missing view. For example, if play_gold_btn is absent, back_btn, end_v_line, imageView1 and
    // play_crime_btn were already found, the exception names play_gold_btn, and play_rubl_btn and
    // start_v_line are never checked.
    missingId: {
      id = R.id.back_btn;
      ConstraintLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.end_v_line;
      // Guidelines are required here just like visible views, so removing one from the layout
      // makes bind throw.
      Guideline endVLine = ViewBindings.findChildViewById(rootView, id);
      if (endVLine == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.play_crime_btn;
      ImageView playCrimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (playCrimeBtn == null) {
        break missingId;
      }

      id = R.id.play_gold_btn;
      ImageView playGoldBtn = ViewBindings.findChildViewById(rootView, id);
      if (playGoldBtn == null) {
        break missingId;
      }

      id = R.id.play_rubl_btn;
      ImageView playRublBtn = ViewBindings.findChildViewById(rootView, id);
      if (playRublBtn == null) {
        break missingId;
      }

      id = R.id.start_v_line;
      Guideline startVLine = ViewBindings.findChildViewById(rootView, id);
      if (startVLine == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; another root type throws ClassCastException
      // rather than the missing-view exception.
      return new LauncherChooseServerActivityBinding((ConstraintLayout) rootView, backBtn,
          endVLine, imageView1, playCrimeBtn, playGoldBtn, playRublBtn, startVLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
