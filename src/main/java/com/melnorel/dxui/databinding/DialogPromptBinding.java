/*
 * Binds the dialog_prompt layout: a ConstraintLayout root with OK and cancel AppCompatButtons,
 * title and prompt TextViews, and a plain View under v_head. inflate builds the tree and hands it
 * to bind. bind checks five ids one after another and either returns the complete binding or
 * throws for the first id it cannot find.
 */
package com.melnorel.dxui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorel.dxui.R;

public final class DialogPromptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton butCancel;

    @NonNull
    public final AppCompatButton butOk;

    @NonNull
    public final TextView promptTitle;

    @NonNull
    public final TextView txtPrompt;

    @NonNull
    public final View vHead;

    private DialogPromptBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton butCancel, @NonNull AppCompatButton butOk,
            @NonNull TextView promptTitle, @NonNull TextView txtPrompt, @NonNull View vHead) {
        this.rootView = rootView;
        this.butCancel = butCancel;
        this.butOk = butOk;
        this.promptTitle = promptTitle;
        this.txtPrompt = txtPrompt;
        this.vHead = vHead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching afterwards means parent is read for layout params only.
        // With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPromptBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before searching, so a break leaves id pointing at the view
        // that failed. Views found earlier are discarded: with prompt_title missing, butCancel and
        // butOk are dropped and the message names prompt_title.
        missingId: {
            id = R.id.but_cancel;
            AppCompatButton butCancel = ViewBindings.findChildViewById(rootView, id);
            if (butCancel == null) {
                break missingId;
            }

            id = R.id.but_ok;
            AppCompatButton butOk = ViewBindings.findChildViewById(rootView, id);
            if (butOk == null) {
                break missingId;
            }

            id = R.id.prompt_title;
            TextView promptTitle = ViewBindings.findChildViewById(rootView, id);
            if (promptTitle == null) {
                break missingId;
            }

            id = R.id.txt_prompt;
            TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
            if (txtPrompt == null) {
                break missingId;
            }

            id = R.id.v_head;
            // Held as a plain View, so any widget with id v_head is accepted.
            View vHead = ViewBindings.findChildViewById(rootView, id);
            if (vHead == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; getRoot later returns this same object.
            return new DialogPromptBinding((ConstraintLayout) rootView, butCancel, butOk,
                    promptTitle, txtPrompt, vHead);
        }
        // Only a break reaches this line, so id here is always the id of a view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
