/*
 * Wraps the web-fragment layout rooted at an EmptyLayout, exposing its compose container, back
 * icon, content column, toolbar, the v_status_bar view and a WebView. inflate always inflates
 * detached, optionally appends the root to the given parent, and passes it to bind. bind resolves
 * the six children by id in order, stops at the first absent one and throws a NullPointerException
 * naming it, so a returned binding has every field non-null. The root doubles as emptyView, so
 * getRoot and emptyView return the same object.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorel.dxui.AppToolbar;
import com.melnorel.dxui.EmptyLayout;
import com.lanlalor.nft.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final EmptyLayout rootView;

  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat parentContent;

  @NonNull
  public final AppToolbar toolBar;

  /**
   * Typed only as View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final WebView webView;

  private FragmentWebBinding(@NonNull EmptyLayout rootView, @NonNull ComposeView composeContainer,
      @NonNull EmptyLayout emptyView, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayoutCompat parentContent, @NonNull AppToolbar toolBar,
      @NonNull View vStatusBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.parentContent = parentContent;
    this.toolBar = toolBar;
    this.vStatusBar = vStatusBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public EmptyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching applies the parent's layout parameters and
    // returns the layout root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // If a lookup returns null, control leaves this block with id naming that view. For example,
    // if only the WebView is absent, the first five lookups succeed and id ends as R.id.web_view.
    missingId: {
      id = R.id.compose_container;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another class throws ClassCastException
      // instead of the missing-view error.
      EmptyLayout emptyView = (EmptyLayout) rootView;

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.parent_content;
      LinearLayoutCompat parentContent = ViewBindings.findChildViewById(rootView, id);
      if (parentContent == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      AppToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new FragmentWebBinding((EmptyLayout) rootView, composeContainer, emptyView, ivBack,
          parentContent, toolBar, vStatusBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
