/*
 * Inflates the fragment_donate layout and keeps typed references to its LinearLayout root, the
 * deposit TextView and the email, nik and sum EditTexts. Both inflate overloads end in bind, which
 * builds the binding only when all four children resolve and otherwise throws, naming the first
 * absent ID.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class FragmentDonateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deposit;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText nik;

  @NonNull
  public final EditText sum;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private FragmentDonateBinding(@NonNull LinearLayout rootView, @NonNull TextView deposit,
      @NonNull EditText email, @NonNull EditText nik, @NonNull EditText sum) {
    this.rootView = rootView;
    this.deposit = deposit;
    this.email = email;
    this.nik = nik;
    this.sum = sum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own root and not parent, which
    // bind needs for its cast. The parent still supplies layout params. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.deposit;
      TextView deposit = ViewBindings.findChildViewById(rootView, id);
      if (deposit == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.nik;
      EditText nik = ViewBindings.findChildViewById(rootView, id);
      if (nik == null) {
        break missingId;
      }

      id = R.id.sum;
      EditText sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDonateBinding((LinearLayout) rootView, deposit, email, nik, sum);
    }
    // id still holds the ID whose lookup failed. If deposit and email resolve but nik does not,
    // the break leaves id at R.id.nik and the message ends with nik's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
