/*
 * Wraps the inflated talent-detail layout, whose root is an EmptyLayout, and holds typed
 * references to its app bar and four ComposeView slots. Callers either use inflate, which always
 * inflates detached and only then optionally adds the root to the parent, or pass an already
 * inflated root to bind. bind looks up each child by id in a fixed order and builds the object
 * only when every lookup succeeds. The first missing id stops the search and is reported by its
 * resource name. emptyView and getRoot return the same root object.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorel.dxui.EmptyLayout;
import com.lanlalor.nft.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentTalentDetailBinding implements ViewBinding {
  @NonNull
  private final EmptyLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeView bottom;

  @NonNull
  public final ComposeView content;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ComposeView header;

  @NonNull
  public final ComposeView toolBar;

  private FragmentTalentDetailBinding(@NonNull EmptyLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ComposeView bottom, @NonNull ComposeView content,
      @NonNull EmptyLayout emptyView, @NonNull ComposeView header, @NonNull ComposeView toolBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottom = bottom;
    this.content = content;
    this.emptyView = emptyView;
    this.header = header;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public EmptyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout parameters while still
    // returning the layout's own root, which bind needs. With true, inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_talent_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalentDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the absent view's
    // id, so one error path serves every child.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom;
      ComposeView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.content;
      ComposeView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root itself is the empty view, so this is a cast rather than a lookup. A root of any
      // other class throws ClassCastException here instead of the missing-view error.
      EmptyLayout emptyView = (EmptyLayout) rootView;

      id = R.id.header;
      ComposeView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ComposeView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new FragmentTalentDetailBinding((EmptyLayout) rootView, appBarLayout, bottom, content,
          emptyView, header, toolBar);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
