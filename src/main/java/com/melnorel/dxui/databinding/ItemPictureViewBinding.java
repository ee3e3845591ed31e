/*
 * Binds the item_picture_view layout: a ConstraintLayout root with a delete image button and a
 * picture image view. inflate creates the tree and passes it to bind. bind finds but_delete, then
 * img_picture, and builds the binding only when both exist, otherwise throwing with the missing
 * id's resource name.
 */
package com.melnorel.dxui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorel.dxui.R;

public final class ItemPictureViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton butDelete;

    @NonNull
    public final AppCompatImageView imgPicture;

    private ItemPictureViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton butDelete, @NonNull AppCompatImageView imgPicture) {
        this.rootView = rootView;
        this.butDelete = butDelete;
        this.imgPicture = imgPicture;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPictureViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPictureViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left to the addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_picture_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPictureViewBinding bind(@NonNull View rootView) {
        int id;
        // A null at either lookup breaks out with id still set to that lookup's id. For example,
        // if but_delete is absent, img_picture is never searched and the message names but_delete.
        missingId: {
            id = R.id.but_delete;
            AppCompatImageButton butDelete = ViewBindings.findChildViewById(rootView, id);
            if (butDelete == null) {
                break missingId;
            }

            id = R.id.img_picture;
            AppCompatImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
            if (imgPicture == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; a different root type throws
            // ClassCastException here.
            return new ItemPictureViewBinding((ConstraintLayout) rootView, butDelete, imgPicture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
