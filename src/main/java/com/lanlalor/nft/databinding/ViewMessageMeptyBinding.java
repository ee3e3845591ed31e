/*
 * Binds a layout with a ConstraintLayout root that holds an ImageView and a TextView, both
 * required. inflate creates the view tree and passes it to bind, which finds ic_empty and then
 * txt_prompt beneath the root. The binding is built only if both exist.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlalor.nft.R;

public final class ViewMessageMeptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icEmpty;

    @NonNull
    public final TextView txtPrompt;

    private ViewMessageMeptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icEmpty, @NonNull TextView txtPrompt) {
        this.rootView = rootView;
        this.icEmpty = icEmpty;
        this.txtPrompt = txtPrompt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMessageMeptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMessageMeptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets it set layout params; addView below
        // attaches the view when requested.
        View root = inflater.inflate(R.layout.view_message_mepty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMessageMeptyBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so breaking out keeps the id of the first view not
        // found. If ic_empty is missing, txt_prompt is not searched.
        missingId: {
            id = R.id.ic_empty;
            ImageView icEmpty = ViewBindings.findChildViewById(rootView, id);
            if (icEmpty == null) {
                break missingId;
            }

            id = R.id.txt_prompt;
            TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
            if (txtPrompt == null) {
                break missingId;
            }

            return new ViewMessageMeptyBinding((ConstraintLayout) rootView, icEmpty, txtPrompt);
        }
        // The failing id is resolved to a resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
