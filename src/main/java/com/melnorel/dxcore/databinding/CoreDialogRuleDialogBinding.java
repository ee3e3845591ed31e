/*
 * Gives typed access to the button, empty view, title and web view of the rule dialog layout,
 * whose root is a FrameLayout. Both inflate overloads inflate detached and then call bind(), which
 * finds each view by id and throws a NullPointerException naming the first id it could not find.
 * The fields are assigned once in the private constructor.
 */
package com.melnorel.dxcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorel.dxcore.R;
import com.melnorel.dxui.EmptyLayout;

/**
 * A view binding class for the layout {@code com/melnorel/dxcore/R.layout.core_dialog_rule_dialog} to provide direct access to the
 * views that have an ID in that layout.
 */
public final class CoreDialogRuleDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatButton butIKnow;

  public final EmptyLayout emptyView;

  public final AppCompatTextView tvTitle;

  public final WebView webView;

  private CoreDialogRuleDialogBinding(FrameLayout rootView,
      AppCompatButton butIKnow, EmptyLayout emptyView,
      AppCompatTextView tvTitle, WebView webView) {
    this.rootView = rootView;
    this.butIKnow = butIKnow;
    this.emptyView = emptyView;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CoreDialogRuleDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CoreDialogRuleDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added to parent only when attachToParent is
    // true, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.core_dialog_rule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CoreDialogRuleDialogBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the first missing view;
    // the order is button, empty view, title, web view.
    missingId: {
      id = R.id.but_i_know;
      AppCompatButton butIKnow = ViewBindings.findChildViewById(rootView, id);
      if (butIKnow == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      // rootView must be a FrameLayout or this cast throws ClassCastException once every lookup
      // has passed.
      return new CoreDialogRuleDialogBinding((FrameLayout) rootView, butIKnow, emptyView, tvTitle,
          webView);
    }
    // The resource name, in package:type/entry form, makes the failure message readable instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
