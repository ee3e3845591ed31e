/*
 * Binds the upload_picture_view layout and holds its upload icon, upload label and a sizing view.
 * inflate inflates the layout unattached, optionally adds it to the parent, then calls bind. bind
 * finds the three children in order and builds the binding only if all exist; otherwise it throws,
 * naming the first missing ID.
 */
package com.melnorel.dxui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorel.dxui.R;

public final class UploadPictureViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgUploadIcon;

  @NonNull
  public final AppCompatTextView txtUpload;

  /**
   * Typed as a plain View because only its presence and bounds are used by the binding, not widget
   * behaviour.
   */
  @NonNull
  public final View vSize;

  private UploadPictureViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgUploadIcon, @NonNull AppCompatTextView txtUpload,
      @NonNull View vSize) {
    this.rootView = rootView;
    this.imgUploadIcon = imgUploadIcon;
    this.txtUpload = txtUpload;
    this.vSize = vSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadPictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root ConstraintLayout, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.upload_picture_view, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadPictureViewBinding bind(@NonNull View rootView) {
    // Tracks the ID most recently searched, which the error path reports.
    int id;
    missingId: {
      id = R.id.img_upload_icon;
      AppCompatImageView imgUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadIcon == null) {
        break missingId;
      }

      id = R.id.txt_upload;
      AppCompatTextView txtUpload = ViewBindings.findChildViewById(rootView, id);
      if (txtUpload == null) {
        break missingId;
      }

      id = R.id.v_size;
      View vSize = ViewBindings.findChildViewById(rootView, id);
      if (vSize == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a root of
      // another type throws ClassCastException.
      return new UploadPictureViewBinding((ConstraintLayout) rootView, imgUploadIcon, txtUpload,
          vSize);
    }
    // Builds the message from the resource name of the missing ID; for example an absent v_size
    // yields its full package:id/v_size name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
