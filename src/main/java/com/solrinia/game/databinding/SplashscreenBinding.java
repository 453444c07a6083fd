/*
 * Binds the splashscreen layout. inflate builds the view tree from that layout and passes its root
 * to bind, which fetches the button, image and text views by id and returns a binding only when
 * all of them exist. The root ConstraintLayout serves twice, as getRoot()'s result and as the
 * surfaceTestContainer field. A missing view stops bind with a NullPointerException that names its
 * id resource.
 */
package com.solrinia.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrinia.game.R;

public final class SplashscreenBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Button buttonInstall;

@NonNull
public final ImageView imageView;

@NonNull
public final TextView infoText;

@NonNull
public final TextView serverRules;

/**
 * Same object as the root; bind fills it by casting rootView, not by an id lookup.
 */
@NonNull
public final ConstraintLayout surfaceTestContainer;

@NonNull
public final TextView textView2;

private SplashscreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonInstall,
    @NonNull ImageView imageView, @NonNull TextView infoText, @NonNull TextView serverRules,
    @NonNull ConstraintLayout surfaceTestContainer, @NonNull TextView textView2) {
  this.rootView = rootView;
  this.buttonInstall = buttonInstall;
  this.imageView = imageView;
  this.infoText = infoText;
  this.serverRules = serverRules;
  this.surfaceTestContainer = surfaceTestContainer;
  this.textView2 = textView2;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static SplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static SplashscreenBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent, when given, only shapes the root's layout params here; attaching is done
  // separately below.
  View root = inflater.inflate(R.layout.splashscreen, parent, false);
  // Requires a non-null parent when true, because addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static SplashscreenBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is missing.
  int id;
  missingId: {
    id = R.id.button_install;
    Button buttonInstall = ViewBindings.findChildViewById(rootView, id);
    if (buttonInstall == null) {
      break missingId;
    }

    id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      break missingId;
    }

    id = R.id.info_text;
    TextView infoText = ViewBindings.findChildViewById(rootView, id);
    if (infoText == null) {
      break missingId;
    }

    id = R.id.server_rules;
    TextView serverRules = ViewBindings.findChildViewById(rootView, id);
    if (serverRules == null) {
      break missingId;
    }

    // Casts the root itself, since the id lookups search only descendants; a root that is not a
    // ConstraintLayout fails here with ClassCastException, after the first four lookups.
    ConstraintLayout surfaceTestContainer = (ConstraintLayout) rootView;

    id = R.id.textView2;
    TextView textView2 = ViewBindings.findChildViewById(rootView, id);
    if (textView2 == null) {
      break missingId;
    }

    return new SplashscreenBinding((ConstraintLayout) rootView, buttonInstall, imageView, infoText,
        serverRules, surfaceTestContainer, textView2);
  }
  // id is the value assigned just before the failing lookup, so the message names exactly that
  // view, for example info_text if only that one is absent.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
