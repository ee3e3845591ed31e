/*
 * Holds typed references to the six named views of the activity_nav_tool_bar layout, whose root is
 * a ConstraintLayout. Both inflate overloads funnel into bind. bind looks up each id beneath the
 * root in a fixed order and either builds the binding from all six views or throws when any one is
 * absent. The fields are final and set once in the private constructor, so a binding always refers
 * to the view tree it was bound to.
 */
package com.melnorel.dxui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorel.dxui.AppToolbar;
import com.melnorel.dxui.R;

public final class ActivityNavToolBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeNotification;

    @NonNull
    public final ImageView imgMenu1;

    @NonNull
    public final ImageView imgMenu2;

    @NonNull
    public final FragmentContainerView navHostContainer;

    @NonNull
    public final AppToolbar toolBar;

    @NonNull
    public final TextView txtMenu3;

    private ActivityNavToolBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeNotification, @NonNull ImageView imgMenu1,
            @NonNull ImageView imgMenu2, @NonNull FragmentContainerView navHostContainer,
            @NonNull AppToolbar toolBar, @NonNull TextView txtMenu3) {
        this.rootView = rootView;
        this.composeNotification = composeNotification;
        this.imgMenu1 = imgMenu1;
        this.imgMenu2 = imgMenu2;
        this.navHostContainer = navHostContainer;
        this.toolBar = toolBar;
        this.txtMenu3 = txtMenu3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNavToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNavToolBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, leaving attaching to the addView call below. That call needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_nav_tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNavToolBarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the id that failed. The checks run in this order, so if both img_menu_1 and
        // tool_bar are absent, only img_menu_1 is reported and the later lookups are skipped.
        missingId: {
            id = R.id.compose_notification;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when nothing matches. The null check below turns that into the error
            // path.
            ComposeView composeNotification = ViewBindings.findChildViewById(rootView, id);
            if (composeNotification == null) {
                break missingId;
            }

            id = R.id.img_menu_1;
            ImageView imgMenu1 = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu1 == null) {
                break missingId;
            }

            id = R.id.img_menu_2;
            ImageView imgMenu2 = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu2 == null) {
                break missingId;
            }

            id = R.id.nav_host_container;
            FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
            if (navHostContainer == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            AppToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.txt_menu_3;
            TextView txtMenu3 = ViewBindings.findChildViewById(rootView, id);
            if (txtMenu3 == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout; any other
            // type fails here with ClassCastException.
            return new ActivityNavToolBarBinding((ConstraintLayout) rootView, composeNotification,
                    imgMenu1, imgMenu2, navHostContainer, toolBar, txtMenu3);
        }
        // Reached only after a break; getResourceName turns the numeric id into its
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
