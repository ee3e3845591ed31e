/*
 * Binds the dialog_link layout, rooted at a ConstraintLayout, to two ImageViews: but_dismiss and
 * img_link. inflate creates the view tree and calls bind. bind looks up but_dismiss first and then
 * img_link, throwing a NullPointerException with the resource name of the first one missing. The
 * fields are set only after both lookups succeed, so neither is ever null.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlalor.nft.R;

public final class DialogLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView butDismiss;

  @NonNull
  public final ImageView imgLink;

  private DialogLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView butDismiss,
      @NonNull ImageView imgLink) {
    this.rootView = rootView;
    this.butDismiss = butDismiss;
    this.imgLink = imgLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params with attach false. The view is then attached by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When but_dismiss is missing, the break comes with id equal to R.id.but_dismiss and img_link
    // is not searched. The id left in place is what the message reports.
    missingId: {
      id = R.id.but_dismiss;
      ImageView butDismiss = ViewBindings.findChildViewById(rootView, id);
      if (butDismiss == null) {
        break missingId;
      }

      id = R.id.img_link;
      ImageView imgLink = ViewBindings.findChildViewById(rootView, id);
      if (imgLink == null) {
        break missingId;
      }

      return new DialogLinkBinding((ConstraintLayout) rootView, butDismiss, imgLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
