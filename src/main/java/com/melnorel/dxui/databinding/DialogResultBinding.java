/*
 * Binds the dialog_result layout, a ConstraintLayout root with an OK AppCompatButton, a Lottie
 * animation view and a prompt TextView. bind looks up but_ok, lottie_view and txt_prompt in that
 * order. It constructs the binding only once all three are present; otherwise it throws a
 * NullPointerException with the missing id's resource name. Both inflate overloads end in bind.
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

import com.airbnb.lottie.LottieAnimationView;
import com.melnorel.dxui.R;

public final class DialogResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton butOk;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView txtPrompt;

    private DialogResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton butOk, @NonNull LottieAnimationView lottieView,
            @NonNull TextView txtPrompt) {
        this.rootView = rootView;
        this.butOk = butOk;
        this.lottieView = lottieView;
        this.txtPrompt = txtPrompt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The addView below does the attaching, so a null parent with attachToParent true throws
        // there.
        View root = inflater.inflate(R.layout.dialog_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogResultBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block carries the last assigned id to the error path. So if but_ok is
        // absent, the message names but_ok even when the other two views are also missing.
        missingId: {
            id = R.id.but_ok;
            AppCompatButton butOk = ViewBindings.findChildViewById(rootView, id);
            if (butOk == null) {
                break missingId;
            }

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

            // The cast requires the layout's root to be a ConstraintLayout; getRoot returns this
            // same object.
            return new DialogResultBinding((ConstraintLayout) rootView, butOk, lottieView,
                    txtPrompt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
