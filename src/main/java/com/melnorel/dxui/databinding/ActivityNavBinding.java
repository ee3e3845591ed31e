/*
 * Gives typed access to the activity_nav layout, whose root is itself a FragmentContainerView, so
 * one object serves as both the root and navHostContainer. Each inflate overload ends in bind, and
 * a view inflated elsewhere can go to bind directly. bind only rejects null and casts; it looks up
 * no child views.
 */
package com.melnorel.dxui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.melnorel.dxui.R;

public final class ActivityNavBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView navHostContainer;

    private ActivityNavBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView navHostContainer) {
        this.rootView = rootView;
        this.navHostContainer = navHostContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, so parent only supplies layout params and the addView below
        // does any attaching. This means parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNavBinding bind(@NonNull View rootView) {
        // Without this check a null would pass both casts silently and end up stored in both
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if rootView is not a FragmentContainerView.
        FragmentContainerView navHostContainer = (FragmentContainerView) rootView;

        return new ActivityNavBinding((FragmentContainerView) rootView, navHostContainer);
    }
}
