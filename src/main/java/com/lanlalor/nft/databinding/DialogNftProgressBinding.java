/*
 * Binds a dialog_nft_progress tree, rooted in a ConstraintLayout, to its prompt TextView and its
 * GifImageView. Either inflate overload creates the tree and delegates to bind. bind refuses to
 * build the object unless both children are found, so callers can use the two fields without null
 * checks.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlalor.nft.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogNftProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtPrompt;

  @NonNull
  public final GifImageView vGif;

  private DialogNftProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtPrompt, @NonNull GifImageView vGif) {
    this.rootView = rootView;
    this.txtPrompt = txtPrompt;
    this.vGif = vGif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNftProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNftProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nft_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNftProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run txt_prompt first, then v_gif; the first one that comes back null leaves its id
    // in the exception message.
    missingId: {
      id = R.id.txt_prompt;
      TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      id = R.id.v_gif;
      GifImageView vGif = ViewBindings.findChildViewById(rootView, id);
      if (vGif == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogNftProgressBinding((ConstraintLayout) rootView, txtPrompt, vGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
