/*
 * Holds the fragment_main_talent view tree: a ConstraintLayout root with five required children,
 * one of which is itself a ConstraintLayout. inflate builds the tree detached, optionally adds it
 * to a parent, and then calls bind. bind looks up each child by id and returns a filled, immutable
 * binding or throws on the first missing id.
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

public final class FragmentMainTalentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeView content;

  @NonNull
  public final ComposeView header;

  /**
   * Typed as ConstraintLayout, so the view with id hideContent must be that class or a subclass.
   * Any other class makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout hideContent;

  @NonNull
  public final SmartRefreshLayout parentRefresh;

  private FragmentMainTalentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ComposeView content,
      @NonNull ComposeView header, @NonNull ConstraintLayout hideContent,
      @NonNull SmartRefreshLayout parentRefresh) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.header = header;
    this.hideContent = hideContent;
    this.parentRefresh = parentRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTalentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false so that the returned view is the layout root, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.fragment_main_talent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the only path to a binding, so inflate and bind fail in exactly the same way.
    return bind(root);
  }

  @NonNull
  public static FragmentMainTalentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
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

      id = R.id.header;
      ComposeView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // This id is camel case, unlike the others, and must be written that way to match the
      // layout's resource name.
      id = R.id.hideContent;
      ConstraintLayout hideContent = ViewBindings.findChildViewById(rootView, id);
      if (hideContent == null) {
        break missingId;
      }

      id = R.id.parent_refresh;
      SmartRefreshLayout parentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (parentRefresh == null) {
        break missingId;
      }

      // Five lookups passed. The root cast is the final check before the binding is built.
      return new FragmentMainTalentBinding((ConstraintLayout) rootView, appBarLayout, content,
          header, hideContent, parentRefresh);
    }
    // The exception type is NullPointerException, not an inflation error. Callers catching other
    // types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
