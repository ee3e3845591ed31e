/*
 * Binds fragment_moment_manage: a ConstraintLayout root and four children. One child is kept only
 * as a plain View. Both inflate overloads delegate to bind, which finds each child by id in a
 * fixed order and throws at the first missing one. A successful bind therefore yields four
 * non-null, final fields.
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

public final class FragmentMomentManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeView content;

  /**
   * Declared as plain View, so a view of any class with id hideContent is accepted. Callers must
   * cast it themselves to reach subclass methods.
   */
  @NonNull
  public final View hideContent;

  @NonNull
  public final SmartRefreshLayout parentRefresh;

  private FragmentMomentManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ComposeView content,
      @NonNull View hideContent, @NonNull SmartRefreshLayout parentRefresh) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.hideContent = hideContent;
    this.parentRefresh = parentRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind always receives the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_moment_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentManageBinding bind(@NonNull View rootView) {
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

      id = R.id.hideContent;
      // No ClassCastException is possible on this lookup because the target type is View. Only
      // absence makes bind fail here.
      View hideContent = ViewBindings.findChildViewById(rootView, id);
      if (hideContent == null) {
        break missingId;
      }

      id = R.id.parent_refresh;
      SmartRefreshLayout parentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (parentRefresh == null) {
        break missingId;
      }

      // All four children exist at this point, so the only remaining failure is a root that is not
      // a ConstraintLayout.
      return new FragmentMomentManageBinding((ConstraintLayout) rootView, appBarLayout, content,
          hideContent, parentRefresh);
    }
    // Because the block exits at the first null, fixing one missing id can expose the next one
    // only on a later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
