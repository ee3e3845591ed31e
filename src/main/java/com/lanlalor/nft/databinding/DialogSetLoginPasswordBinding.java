/*
 * Binds the dialog_set_login_password tree, rooted in a ConstraintLayout, to a button, a close
 * image and two TextViews. Either inflate overload creates the tree and then calls bind. bind runs
 * four lookups in order and constructs the object only when every one succeeds, so no field is
 * ever null. but_ok and txt_prompt are also ids in other layouts, but each lookup here searches
 * only the tree under the given root.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlalor.nft.R;

public final class DialogSetLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton butOk;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView txtPrompt;

  @NonNull
  public final TextView txtTitle;

  private DialogSetLoginPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton butOk, @NonNull AppCompatImageView ivClose,
      @NonNull TextView txtPrompt, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.butOk = butOk;
    this.ivClose = ivClose;
    this.txtPrompt = txtPrompt;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to addView below rather than to inflate; true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_set_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetLoginPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view, so a missing iv_close is reported
    // even though but_ok was found.
    missingId: {
      id = R.id.but_ok;
      AppCompatButton butOk = ViewBindings.findChildViewById(rootView, id);
      if (butOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.txt_prompt;
      TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a ConstraintLayout.
      return new DialogSetLoginPasswordBinding((ConstraintLayout) rootView, butOk, ivClose,
          txtPrompt, txtTitle);
    }
    // The numeric id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
