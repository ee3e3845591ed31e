/*
 * Declares the data-binding base for a mall sort-label item, holding a LabelView and a title text
 * view, with no bindable variables. Each inflate overload calls ViewDataBinding's inflateInternal
 * with the item_mall_sort_label layout id, directly or after filling in DataBindingUtil's default
 * component. Each bind overload ends in ViewDataBinding's bind with that same id. The concrete
 * binding class that the library returns supplies the two view references through the constructor.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnorel.dxui.label.LabelView;
import com.lanlalor.nft.R;

public abstract class ItemMallSortLabelBinding extends ViewDataBinding {
  @NonNull
  public final LabelView labelView;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected ItemMallSortLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView labelView, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMallSortLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMallSortLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the item is added to root; with false, root only contributes layout
    // parameters.
    return ViewDataBinding.<ItemMallSortLabelBinding>inflateInternal(inflater, R.layout.item_mall_sort_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMallSortLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMallSortLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the item is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ItemMallSortLabelBinding>inflateInternal(inflater, R.layout.item_mall_sort_label, null, false, component);
  }

  public static ItemMallSortLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMallSortLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_mall_sort_label, because that layout
    // id selects the returned binding class.
    return (ItemMallSortLabelBinding)bind(component, view, R.layout.item_mall_sort_label);
  }
}
