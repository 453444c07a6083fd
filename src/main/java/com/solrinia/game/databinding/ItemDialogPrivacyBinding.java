/*
 * Inflates the item_dialog_privacy layout and binds its LinearLayout root to three TextViews:
 * cancel, message_privacy and ok. bind resolves them in that order and throws a
 * NullPointerException naming the first that is absent. A root of another class throws
 * ClassCastException at the final cast.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class ItemDialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView messagePrivacy;

  @NonNull
  public final TextView ok;

  /**
   * Private; bind passes views it has already checked for null, in cancel, messagePrivacy, ok
   * order.
   */
  private ItemDialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView messagePrivacy, @NonNull TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.messagePrivacy = messagePrivacy;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller gets a detached root to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false here. addView then attaches it
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogPrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.message_privacy;
      TextView messagePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (messagePrivacy == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new ItemDialogPrivacyBinding((LinearLayout) rootView, cancel, messagePrivacy, ok);
    }
    // If only ok is absent, both earlier lookups pass, id ends at R.id.ok, and the message names
    // ok's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
