/*
 * Binds the dialog_common_rule layout, rooted at a ConstraintLayout, to a button, a
 * LinearLayoutCompat container, a title text view and a WebView. inflate builds the tree and
 * delegates to bind. bind checks the ids in the order but_i_know, parent_web, tv_title, web_view
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlalor.nft.R;

public final class DialogCommonRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton butIKnow;

  @NonNull
  public final LinearLayoutCompat parentWeb;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webView;

  private DialogCommonRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton butIKnow, @NonNull LinearLayoutCompat parentWeb,
      @NonNull AppCompatTextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.butIKnow = butIKnow;
    this.parentWeb = parentWeb;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps attachment under this method's control while the parent
    // still provides layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_common_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each search, so at any break it identifies the view that was not
    // found. For example, a layout lacking tv_title breaks with id set to R.id.tv_title, and
    // web_view is never looked up.
    missingId: {
      id = R.id.but_i_know;
      AppCompatButton butIKnow = ViewBindings.findChildViewById(rootView, id);
      if (butIKnow == null) {
        break missingId;
      }

      id = R.id.parent_web;
      LinearLayoutCompat parentWeb = ViewBindings.findChildViewById(rootView, id);
      if (parentWeb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException here, after all four views were found.
      return new DialogCommonRuleBinding((ConstraintLayout) rootView, butIKnow, parentWeb, tvTitle,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
