/*
 * Binds the item_round_banner layout, whose root is a RoundedImageView, so rootView and imgBanner
 * refer to one view. bind performs no child lookups: it rejects null and casts.
 */
package com.melnorel.dxui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnorel.dxui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRoundBannerBinding implements ViewBinding {
    @NonNull
    private final RoundedImageView rootView;

    @NonNull
    public final RoundedImageView imgBanner;

    private ItemRoundBannerBinding(@NonNull RoundedImageView rootView,
            @NonNull RoundedImageView imgBanner) {
        this.rootView = rootView;
        this.imgBanner = imgBanner;
    }

    @Override
    @NonNull
    public RoundedImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoundBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoundBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached first; with attachToParent true, the addView below requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_round_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoundBannerBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the casts and become both rootView and imgBanner.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The inflated root must be a RoundedImageView, or this cast throws ClassCastException.
        RoundedImageView imgBanner = (RoundedImageView) rootView;

        return new ItemRoundBannerBinding((RoundedImageView) rootView, imgBanner);
    }
}
