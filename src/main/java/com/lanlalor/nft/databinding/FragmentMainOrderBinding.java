/*
 * Wraps an inflated fragment_main_order tree and exposes its ConstraintLayout root and seven child
 * views as final fields. The inflate overloads create the tree and delegate to bind, which looks
 * the children up in a fixed order. bind either returns a complete binding or throws at the first
 * id it cannot find, so no partly filled instance is ever built. Callers keep the returned object
 * for as long as they use that tree, because the fields are set only once, in the private
 * constructor.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melnorel.dxui.tab.ZoomTabLayout;
import com.lanlalor.nft.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout parentContent;

  @NonNull
  public final ConstraintLayout parentHeader;

  @NonNull
  public final SmartRefreshLayout parentRefresh;

  @NonNull
  public final ZoomTabLayout tabState;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout parentContent,
      @NonNull ConstraintLayout parentHeader, @NonNull SmartRefreshLayout parentRefresh,
      @NonNull ZoomTabLayout tabState, @NonNull TextView txtTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.parentContent = parentContent;
    this.parentHeader = parentHeader;
    this.parentRefresh = parentRefresh;
    this.tabState = tabState;
    this.txtTitle = txtTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the inflated root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached matters because LayoutInflater returns the parent, not the layout root,
    // when it attaches. Adding the root afterwards guarantees that bind receives the layout's own
    // root in both cases.
    View root = inflater.inflate(R.layout.fragment_main_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.parent_content;
      FrameLayout parentContent = ViewBindings.findChildViewById(rootView, id);
      if (parentContent == null) {
        break missingId;
      }

      id = R.id.parent_header;
      ConstraintLayout parentHeader = ViewBindings.findChildViewById(rootView, id);
      if (parentHeader == null) {
        break missingId;
      }

      id = R.id.parent_refresh;
      SmartRefreshLayout parentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (parentRefresh == null) {
        break missingId;
      }

      id = R.id.tab_state;
      // ZoomTabLayout comes from an external UI library. The view with id tab_state must be that
      // class or a subclass, or this assignment throws ClassCastException.
      ZoomTabLayout tabState = ViewBindings.findChildViewById(rootView, id);
      if (tabState == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Last lookup. If it returns null, id holds R.id.view_pager, and that name appears in the
      // exception message.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentMainOrderBinding((ConstraintLayout) rootView, appBarLayout, parentContent,
          parentHeader, parentRefresh, tabState, txtTitle, viewPager);
    }
    // getResources on the root view supplies the name lookup. The thrown NullPointerException
    // carries that name instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
