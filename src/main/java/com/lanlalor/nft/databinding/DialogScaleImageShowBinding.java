/*
 * Binds a dialog_scale_image_show tree, rooted in a LinearLayoutCompat, to a count TextView and a
 * ViewPager2. The inflate overloads create the tree and funnel into bind. bind resolves both
 * children and builds the object only if each is present, so both fields are usable as soon as the
 * instance exists.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlalor.nft.R;

public final class DialogScaleImageShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogScaleImageShowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView txtCount, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.txtCount = txtCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScaleImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScaleImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached; the optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scale_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScaleImageShowBinding bind(@NonNull View rootView) {
    int id;
    // txt_count is looked up before view_pager; whichever null comes first sets the id named in
    // the exception.
    missingId: {
      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root and throws ClassCastException otherwise.
      return new DialogScaleImageShowBinding((LinearLayoutCompat) rootView, txtCount, viewPager);
    }
    // Resource name of the missing id, used only to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
