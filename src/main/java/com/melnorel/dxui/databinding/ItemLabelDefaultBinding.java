/*
 * Binds the item_label_default layout, a lone TextView that is both the root and text1. Both
 * inflate overloads pass the new view to bind, which only checks for null and casts.
 */
package com.melnorel.dxui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnorel.dxui.R;

public final class ItemLabelDefaultBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text1;

    private ItemLabelDefaultBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLabelDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLabelDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached; it is added to parent only if attachToParent is true, and
        // then parent must not be null.
        View root = inflater.inflate(R.layout.item_label_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLabelDefaultBinding bind(@NonNull View rootView) {
        // An explicit null check, because a null would otherwise slip through the casts into both
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any view that is not a TextView makes this cast throw ClassCastException.
        TextView text1 = (TextView) rootView;

        return new ItemLabelDefaultBinding((TextView) rootView, text1);
    }
}
