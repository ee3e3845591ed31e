/*
 * Binds the dialog_progress layout: a ConstraintLayout root with a Lottie animation view and a
 * prompt TextView. Either inflate overload creates the view tree and passes it to bind. bind
 * fetches lottie_view, then txt_prompt, and throws a NullPointerException naming whichever is
 * absent first.
 */
package com.melnorel.dxui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melnorel.dxui.R;

public final class DialogProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView txtPrompt;

    private DialogProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView lottieView, @NonNull TextView txtPrompt) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.txtPrompt = txtPrompt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the addView below is the only attach step. A null parent with
        // attachToParent true therefore fails at that call.
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor and carries the failing id to the
        // message below. If lottie_view is missing, txt_prompt is never looked up.
        missingId: {
            id = R.id.lottie_view;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.txt_prompt;
            TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
            if (txtPrompt == null) {
                break missingId;
            }

            // Both child views are held for as long as the binding lives, and the cast requires a
            // ConstraintLayout root.
            return new DialogProgressBinding((ConstraintLayout) rootView, lottieView, txtPrompt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
