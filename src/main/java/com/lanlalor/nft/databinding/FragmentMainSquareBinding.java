/*
 * Binds the fragment_main_square layout: a ConstraintLayout root plus six children, four of them
 * ComposeView hosts. Construction goes through inflate or bind only, because the constructor is
 * private. bind checks each id in turn and stops at the first one absent from the tree. The error
 * message uses that id, and a binding with all six fields set is returned only when none is
 * absent.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlalor.nft.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainSquareBinding implements ViewBinding {
  /**
   * Not public like the child fields. Outside code gets the root through the ViewBinding getRoot
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeView banners;

  @NonNull
  public final ComposeView content;

  @NonNull
  public final ComposeView header;

  @NonNull
  public final SmartRefreshLayout parentRefresh;

  @NonNull
  public final ComposeView postMoment;

  private FragmentMainSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ComposeView banners,
      @NonNull ComposeView content, @NonNull ComposeView header,
      @NonNull SmartRefreshLayout parentRefresh, @NonNull ComposeView postMoment) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banners = banners;
    this.content = content;
    this.header = header;
    this.parentRefresh = parentRefresh;
    this.postMoment = postMoment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Attaching through the inflater would make it return parent, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_main_square, parent, false);
    // If attachToParent is true, parent must be non-null despite its @Nullable mark, otherwise
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSquareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banners;
      // banners, content, header and postMoment all share the ComposeView type. Each is told apart
      // only by its id, so swapping two ids in the layout would not be caught here.
      ComposeView banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.content;
      ComposeView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      ComposeView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.parent_refresh;
      SmartRefreshLayout parentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (parentRefresh == null) {
        break missingId;
      }

      id = R.id.post_moment;
      ComposeView postMoment = ViewBindings.findChildViewById(rootView, id);
      if (postMoment == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. All four ComposeView
      // arguments share a type, so a misordered call would still compile.
      return new FragmentMainSquareBinding((ConstraintLayout) rootView, appBarLayout, banners,
          content, header, parentRefresh, postMoment);
    }
    // Example: a tree lacking only post_moment passes five checks, breaks with id equal to
    // R.id.post_moment, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
