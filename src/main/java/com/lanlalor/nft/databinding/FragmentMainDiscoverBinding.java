/*
 * Binds the fragment_main_discover tree, rooted in a ConstraintLayout, to seven children: an
 * AppBarLayout, a CoordinatorLayout, two ComposeViews, an ImageView, a plain View and a
 * SmartRefreshLayout. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up the seven ids one at a time and builds the object only when all are present, so callers
 * get either a fully populated binding or a NullPointerException naming the first missing view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlalor.nft.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeView content;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ComposeView header;

  /**
   * Typed as plain View, so only the base View API is reachable through this field.
   */
  @NonNull
  public final View hideContent;

  @NonNull
  public final ImageView imgHeaderBg;

  @NonNull
  public final SmartRefreshLayout parentRefresh;

  private FragmentMainDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ComposeView content,
      @NonNull CoordinatorLayout coordinator, @NonNull ComposeView header,
      @NonNull View hideContent, @NonNull ImageView imgHeaderBg,
      @NonNull SmartRefreshLayout parentRefresh) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.coordinator = coordinator;
    this.header = header;
    this.hideContent = hideContent;
    this.imgHeaderBg = imgHeaderBg;
    this.parentRefresh = parentRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_main_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run app_bar_layout, content, coordinator, header, hideContent, img_header_bg, then
    // parent_refresh. Each one first stores its id, so a null result breaks out with that id kept:
    // if the first four are found and hideContent is not, the message names hideContent and the
    // last two are never searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      ComposeView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.header;
      ComposeView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hideContent;
      View hideContent = ViewBindings.findChildViewById(rootView, id);
      if (hideContent == null) {
        break missingId;
      }

      id = R.id.img_header_bg;
      ImageView imgHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderBg == null) {
        break missingId;
      }

      id = R.id.parent_refresh;
      // SmartRefreshLayout comes from a third-party library; the cast happens inside
      // findChildViewById's generic return, so a view of another type under this id throws
      // ClassCastException.
      SmartRefreshLayout parentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (parentRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentMainDiscoverBinding((ConstraintLayout) rootView, appBarLayout, content,
          coordinator, header, hideContent, imgHeaderBg, parentRefresh);
    }
    // The label and this local share the name missingId, which Java allows because labels and
    // variables are in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
