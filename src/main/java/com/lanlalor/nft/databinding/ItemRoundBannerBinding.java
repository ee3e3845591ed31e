/*
 * Wraps a layout whose root is itself a RoundedImageView, exposing that one view both as the root
 * and as imgBanner. The inflate overloads build the view and pass it to bind, which only casts the
 * root.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlalor.nft.R;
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
        // Passing false and adding the view afterwards lets parent supply layout params without
        // the inflater attaching it. The one-argument overload passes a null parent, so no parent
        // params apply.
        View root = inflater.inflate(R.layout.item_round_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoundBannerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // imgBanner and rootView are the same object; a root of another type makes this cast throw
        // ClassCastException.
        RoundedImageView imgBanner = (RoundedImageView) rootView;

        return new ItemRoundBannerBinding((RoundedImageView) rootView, imgBanner);
    }
}
