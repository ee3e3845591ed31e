/*
 * Binds the dialog_bottom_web layout, whose root is an EmptyLayout wrapping a WebView. bind looks
 * up only the web view by id. The emptyView field is the root itself, so getRoot and emptyView
 * return the same object. A missing web_view raises a NullPointerException naming that id.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorel.dxui.EmptyLayout;
import com.lanlalor.nft.R;

public final class DialogBottomWebBinding implements ViewBinding {
  @NonNull
  private final EmptyLayout rootView;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final WebView webView;

  private DialogBottomWebBinding(@NonNull EmptyLayout rootView, @NonNull EmptyLayout emptyView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public EmptyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // No lookup happens here because the root view serves as emptyView. The layout's root must
      // be an EmptyLayout, or the casts throw ClassCastException.
      EmptyLayout emptyView = (EmptyLayout) rootView;

      return new DialogBottomWebBinding((EmptyLayout) rootView, emptyView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
