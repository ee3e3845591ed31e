/*
 * Binds the dialog_prompt2 layout, a ConstraintLayout root with cancel, dismiss and OK buttons, a
 * title, a prompt text and a plain View. inflate creates the tree and always delegates to bind,
 * which resolves all six ids in a fixed order and returns a binding only if each one exists under
 * the root. The single-argument inflate passes a null parent with no attach, so the root's layout
 * params come from no parent.
 */
package com.melnorel.dxui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorel.dxui.R;

public final class DialogPrompt2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton butCancel;

    @NonNull
    public final ImageButton butDismiss;

    @NonNull
    public final AppCompatButton butOk;

    @NonNull
    public final TextView promptTitle;

    @NonNull
    public final TextView txtPrompt;

    @NonNull
    public final View vLine;

    private DialogPrompt2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton butCancel, @NonNull ImageButton butDismiss,
            @NonNull AppCompatButton butOk, @NonNull TextView promptTitle,
            @NonNull TextView txtPrompt, @NonNull View vLine) {
        this.rootView = rootView;
        this.butCancel = butCancel;
        this.butDismiss = butDismiss;
        this.butOk = butOk;
        this.promptTitle = promptTitle;
        this.txtPrompt = txtPrompt;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrompt2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrompt2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The addView below does the attaching, so a null parent with attachToParent true throws
        // there.
        View root = inflater.inflate(R.layout.dialog_prompt2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrompt2Binding bind(@NonNull View rootView) {
        int id;
        // The order here, from but_cancel through v_line, decides which id is reported. For
        // example, with butDismiss and vLine both absent, the exception names but_dismiss, because
        // the block is left at the second lookup.
        missingId: {
            id = R.id.but_cancel;
            AppCompatButton butCancel = ViewBindings.findChildViewById(rootView, id);
            if (butCancel == null) {
                break missingId;
            }

            id = R.id.but_dismiss;
            ImageButton butDismiss = ViewBindings.findChildViewById(rootView, id);
            if (butDismiss == null) {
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

            id = R.id.v_line;
            // vLine is held as a plain View, so any widget with id v_line is accepted here. A
            // wrong class for one of the typed fields above fails with ClassCastException on
            // assignment.
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new DialogPrompt2Binding((ConstraintLayout) rootView, butCancel, butDismiss,
                    butOk, promptTitle, txtPrompt, vLine);
        }
        // Runs only on a break; the resource name, not the raw integer, goes into the message so
        // the missing view can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
