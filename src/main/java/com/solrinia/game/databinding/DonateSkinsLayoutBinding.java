/*
 * Binds the donate_skins_layout view tree. inflate builds the tree from the layout resource and
 * passes it to bind, which fetches the four guidelines and the RecyclerView by id and stores them,
 * with the root, in final fields. The constructor is private and only bind calls it, so a returned
 * binding always has every field set. A layout missing any required id produces a
 * NullPointerException naming that id instead.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class DonateSkinsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomLine;

  /**
   * Holds the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout donateSkinsLayout;

  @NonNull
  public final Guideline leftLine;

  @NonNull
  public final Guideline rightLine;

  @NonNull
  public final RecyclerView skinsRc;

  @NonNull
  public final Guideline topLine;

  private DonateSkinsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomLine, @NonNull ConstraintLayout donateSkinsLayout,
      @NonNull Guideline leftLine, @NonNull Guideline rightLine, @NonNull RecyclerView skinsRc,
      @NonNull Guideline topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.donateSkinsLayout = donateSkinsLayout;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.skinsRc = skinsRc;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateSkinsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateSkinsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is added by hand below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.donate_skins_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateSkinsLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves the failing id here for the message.
    int id;
    missingId: {
      id = R.id.bottom_line;
      Guideline bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of the wrong type is noticed only after
      // bottom_line was found.
      ConstraintLayout donateSkinsLayout = (ConstraintLayout) rootView;

      id = R.id.left_line;
      Guideline leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.right_line;
      Guideline rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      // Only the presence and type of skins_rc are checked; bind sets no adapter or layout manager
      // on it.
      id = R.id.skins_rc;
      RecyclerView skinsRc = ViewBindings.findChildViewById(rootView, id);
      if (skinsRc == null) {
        break missingId;
      }

      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new DonateSkinsLayoutBinding((ConstraintLayout) rootView, bottomLine,
          donateSkinsLayout, leftLine, rightLine, skinsRc, topLine);
    }
    // For example, if left_line was found but right_line was not, id holds R.id.right_line and
    // top_line is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
