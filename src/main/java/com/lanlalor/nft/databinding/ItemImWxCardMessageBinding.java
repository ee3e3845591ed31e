/*
 * Declares the data-binding base for the item_im_wx_card_message row, with the same six view
 * fields as the gift-message row: icon, ConstraintLayout root as parentContent, title, content and
 * prompt texts, and the v_line view. No bindable variables exist, so instances carry only view
 * references set by the concrete subclass. Every inflate and bind overload reaches
 * ViewDataBinding's inflateInternal or bind with this layout's id, and the shorter overloads add
 * DataBindingUtil's default component.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlalor.nft.R;

public abstract class ItemImWxCardMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  /**
   * Set from the layout root, not from a child looked up by id.
   */
  @NonNull
  public final ConstraintLayout parentContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtPrompt;

  /**
   * Declared as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View vLine;

  protected ItemImWxCardMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, ConstraintLayout parentContent, TextView title, TextView txtContent,
      TextView txtPrompt, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.parentContent = parentContent;
    this.title = title;
    this.txtContent = txtContent;
    this.txtPrompt = txtPrompt;
    this.vLine = vLine;
  }

  @NonNull
  public static ItemImWxCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImWxCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the row is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemImWxCardMessageBinding>inflateInternal(inflater, R.layout.item_im_wx_card_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImWxCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImWxCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row lacks parent layout parameters and stays detached.
    return ViewDataBinding.<ItemImWxCardMessageBinding>inflateInternal(inflater, R.layout.item_im_wx_card_message, null, false, component);
  }

  public static ItemImWxCardMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImWxCardMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from item_im_wx_card_message, since that id selects
    // the binding class.
    return (ItemImWxCardMessageBinding)bind(component, view, R.layout.item_im_wx_card_message);
  }
}
