/*
 * Gives typed access to the root ConstraintLayout and seven child views of the fragment_main_home
 * layout, so callers use fields instead of repeated lookups. Either inflate overload builds the
 * view tree and passes its root to bind. A caller can also hand an existing tree to bind directly.
 * bind resolves every child once, and a binding exists only when all seven were found. The fields
 * never change after construction, so one instance stays tied to the one tree it was built from.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorel.dxui.EmptyLayout;
import com.lanlalor.nft.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeView content;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ComposeView foldContent;

  @NonNull
  public final ComposeView header;

  @NonNull
  public final ImageView imgHeaderBg;

  @NonNull
  public final SmartRefreshLayout parentRefresh;

  private FragmentMainHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ComposeView content,
      @NonNull EmptyLayout emptyView, @NonNull ComposeView foldContent,
      @NonNull ComposeView header, @NonNull ImageView imgHeaderBg,
      @NonNull SmartRefreshLayout parentRefresh) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.emptyView = emptyView;
    this.foldContent = foldContent;
    this.header = header;
    this.imgHeaderBg = imgHeaderBg;
    this.parentRefresh = parentRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * parameters, and the root is added by hand afterwards when asked. Passing true with a null
   * parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // The lookup's return type is inferred from the variable. A view that has this id but
      // another class therefore throws ClassCastException here instead of reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      ComposeView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fold_content;
      ComposeView foldContent = ViewBindings.findChildViewById(rootView, id);
      if (foldContent == null) {
        break missingId;
      }

      id = R.id.header;
      ComposeView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_header_bg;
      ImageView imgHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderBg == null) {
        break missingId;
      }

      id = R.id.parent_refresh;
      SmartRefreshLayout parentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (parentRefresh == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new FragmentMainHomeBinding((ConstraintLayout) rootView, appBarLayout, content,
          emptyView, foldContent, header, imgHeaderBg, parentRefresh);
    }
    // Only the first missing view is reported. If app_bar_layout is found but content is not, id
    // still holds R.id.content and the five later ids are never looked up. getResourceName turns
    // that int into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
