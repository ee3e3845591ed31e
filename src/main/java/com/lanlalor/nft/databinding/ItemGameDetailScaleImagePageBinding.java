/*
 * Declares the data-binding contract for a single-image page item: a SubsamplingScaleImageView and
 * one bindable String, url. The static inflate and bind overloads all lead to ViewDataBinding's
 * inflateInternal or bind with this layout's id. The shorter forms fill in DataBindingUtil's
 * default component. setUrl is abstract, so a subclass decides how the value reaches mUrl and the
 * view, while getUrl only reads mUrl back.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lanlalor.nft.R;

public abstract class ItemGameDetailScaleImagePageBinding extends ViewDataBinding {
  @NonNull
  public final SubsamplingScaleImageView imgPicture;

  /**
   * Holds the last url given to the subclass's setUrl; it is null until one is set.
   */
  @Bindable
  protected String mUrl;

  protected ItemGameDetailScaleImagePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SubsamplingScaleImageView imgPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPicture = imgPicture;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static ItemGameDetailScaleImagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameDetailScaleImagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library chooses the concrete binding class from this layout id; when attachToRoot is
    // true, the inflated view is added to root.
    return ViewDataBinding.<ItemGameDetailScaleImagePageBinding>inflateInternal(inflater, R.layout.item_game_detail_scale_image_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameDetailScaleImagePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameDetailScaleImagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the page is inflated without parent layout parameters and is never
    // attached.
    return ViewDataBinding.<ItemGameDetailScaleImagePageBinding>inflateInternal(inflater, R.layout.item_game_detail_scale_image_page, null, false, component);
  }

  public static ItemGameDetailScaleImagePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameDetailScaleImagePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from item_game_detail_scale_image_page, because the layout id
    // decides which binding class the library returns.
    return (ItemGameDetailScaleImagePageBinding)bind(component, view, R.layout.item_game_detail_scale_image_page);
  }
}
