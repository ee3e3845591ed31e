/*
 * Binds the dialog_get_picture layout, a LinearLayoutCompat root holding three TextViews.
 * Inflation goes through inflate, which hands the new view to bind. bind resolves the three ids in
 * order and returns a binding only when every one is found; otherwise it throws, naming the first
 * missing id.
 */
package com.melnorel.dxui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorel.dxui.R;

public final class DialogGetPictureBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView butCancel;

    @NonNull
    public final TextView butTakeFile;

    @NonNull
    public final TextView butTakePic;

    private DialogGetPictureBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView butCancel, @NonNull TextView butTakeFile,
            @NonNull TextView butTakePic) {
        this.rootView = rootView;
        this.butCancel = butCancel;
        this.butTakeFile = butTakeFile;
        this.butTakePic = butTakePic;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGetPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGetPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView gives the same tree as an attached
        // inflate, but it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_get_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGetPictureBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run but_cancel, then but_take_file, then but_take_pic. A null at any step breaks
        // out with id left on that view's id. For example, in a layout lacking both the file and
        // picture views, the message names but_take_file.
        missingId: {
            id = R.id.but_cancel;
            TextView butCancel = ViewBindings.findChildViewById(rootView, id);
            if (butCancel == null) {
                break missingId;
            }

            id = R.id.but_take_file;
            TextView butTakeFile = ViewBindings.findChildViewById(rootView, id);
            if (butTakeFile == null) {
                break missingId;
            }

            id = R.id.but_take_pic;
            TextView butTakePic = ViewBindings.findChildViewById(rootView, id);
            if (butTakePic == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayoutCompat; any other root
            // type fails here with ClassCastException.
            return new DialogGetPictureBinding((LinearLayoutCompat) rootView, butCancel, butTakeFile,
                    butTakePic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
