/*
 * Exposes the fragment_service_list_order tree as a ConstraintLayout root plus seven typed
 * children, including an AppToolbar, an ImageView and a LinearLayout. A caller obtains an instance
 * only through inflate or bind. inflate always hands the detached layout root to bind. bind looks
 * the children up one by one and returns a binding only if all seven resolve; otherwise it throws,
 * naming the first id that did not.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorel.dxui.AppToolbar;
import com.lanlalor.nft.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentServiceListOrderBinding implements ViewBinding {
  /**
   * The only private field. It stays reachable through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView butSearch;

  @NonNull
  public final LinearLayout parentContent;

  @NonNull
  public final ComposeView parentFilter;

  @NonNull
  public final ComposeView parentList;

  @NonNull
  public final SmartRefreshLayout parentRefresh;

  /**
   * AppToolbar comes from an external UI library. The view with id tool_bar must be that class or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppToolbar toolBar;

  private FragmentServiceListOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView butSearch,
      @NonNull LinearLayout parentContent, @NonNull ComposeView parentFilter,
      @NonNull ComposeView parentList, @NonNull SmartRefreshLayout parentRefresh,
      @NonNull AppToolbar toolBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.butSearch = butSearch;
    this.parentContent = parentContent;
    this.parentFilter = parentFilter;
    this.parentList = parentList;
    this.parentRefresh = parentRefresh;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate makes the call return the layout root. If the inflater attached it, it
    // would return parent instead and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_service_list_order, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceListOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.but_search;
      // The target type decides the check: a view with id but_search that is not an ImageView
      // throws ClassCastException before the null test runs.
      ImageView butSearch = ViewBindings.findChildViewById(rootView, id);
      if (butSearch == null) {
        break missingId;
      }

      id = R.id.parent_content;
      LinearLayout parentContent = ViewBindings.findChildViewById(rootView, id);
      if (parentContent == null) {
        break missingId;
      }

      id = R.id.parent_filter;
      ComposeView parentFilter = ViewBindings.findChildViewById(rootView, id);
      if (parentFilter == null) {
        break missingId;
      }

      id = R.id.parent_list;
      ComposeView parentList = ViewBindings.findChildViewById(rootView, id);
      if (parentList == null) {
        break missingId;
      }

      id = R.id.parent_refresh;
      SmartRefreshLayout parentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (parentRefresh == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      AppToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The constructor takes eight arguments in field order, and two of them are ComposeView.
      // Passing parentList and parentFilter in swapped positions would compile and bind the wrong
      // views.
      return new FragmentServiceListOrderBinding((ConstraintLayout) rootView, appBarLayout,
          butSearch, parentContent, parentFilter, parentList, parentRefresh, toolBar);
    }
    // If only tool_bar is absent, six lookups succeed, id ends as R.id.tool_bar, and that resource
    // name is put into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
