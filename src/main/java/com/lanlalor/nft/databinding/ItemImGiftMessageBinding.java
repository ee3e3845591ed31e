/*
 * Declares the data-binding base for a gift-message row. It holds an icon, the ConstraintLayout
 * root as parentContent, title, content and prompt texts, and the v_line view. It has no bindable
 * variables, so the class only holds view references filled in by the concrete subclass. All
 * inflate and bind overloads reach ViewDataBinding's inflateInternal or bind with the
 * item_im_gift_message layout id, and the shorter forms substitute DataBindingUtil's default
 * component.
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

public abstract class ItemImGiftMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  /**
   * Receives the layout root itself rather than a child found by id.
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
   * Typed only as View, so any view class with this id fits.
   */
  @NonNull
  public final View vLine;

  protected ItemImGiftMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemImGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be the ViewGroup the row is added to; otherwise it only
    // supplies layout parameters.
    return ViewDataBinding.<ItemImGiftMessageBinding>inflateInternal(inflater, R.layout.item_im_gift_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets no parent layout parameters and is never attached.
    return ViewDataBinding.<ItemImGiftMessageBinding>inflateInternal(inflater, R.layout.item_im_gift_message, null, false, component);
  }

  public static ItemImGiftMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImGiftMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_im_gift_message; the layout id decides which
    // binding class comes back.
    return (ItemImGiftMessageBinding)bind(component, view, R.layout.item_im_gift_message);
  }
}
