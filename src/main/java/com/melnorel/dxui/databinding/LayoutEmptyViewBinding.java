/*
 * Binds the layout_empty_view layout and holds typed references to its action button, loading GIF,
 * prompt image, weak-loading image and prompt text. Both inflate overloads inflate the layout,
 * then delegate to bind. bind looks each child up by ID and builds the binding only when every one
 * is found. The root ConstraintLayout is exposed both through getRoot and as vEmpty.
 */
package com.melnorel.dxui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorel.dxui.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton butAction;

  @NonNull
  public final GifImageView gifLoading;

  @NonNull
  public final ImageView imgPrompt;

  @NonNull
  public final ImageView imgWeakLoading;

  @NonNull
  public final TextView txtPrompt;

  /**
   * Same object as rootView, because the layout's root is itself the empty-state container.
   */
  @NonNull
  public final ConstraintLayout vEmpty;

  private LayoutEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton butAction, @NonNull GifImageView gifLoading,
      @NonNull ImageView imgPrompt, @NonNull ImageView imgWeakLoading, @NonNull TextView txtPrompt,
      @NonNull ConstraintLayout vEmpty) {
    this.rootView = rootView;
    this.butAction = butAction;
    this.gifLoading = gifLoading;
    this.imgPrompt = imgPrompt;
    this.imgWeakLoading = imgWeakLoading;
    this.txtPrompt = txtPrompt;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters in the root element are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view manually, so bind receives the inflated root; letting
    // the inflater attach would make it return the parent instead.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    // A true value with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // Holds the last ID looked up, so after a failed lookup it names exactly the missing view.
    int id;
    // Any missing child breaks out of this labelled block straight to the error; reaching the
    // return means all five children were found.
    missingId: {
      id = R.id.but_action;
      AppCompatButton butAction = ViewBindings.findChildViewById(rootView, id);
      if (butAction == null) {
        break missingId;
      }

      id = R.id.gif_loading;
      GifImageView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.img_prompt;
      ImageView imgPrompt = ViewBindings.findChildViewById(rootView, id);
      if (imgPrompt == null) {
        break missingId;
      }

      id = R.id.img_weak_loading;
      ImageView imgWeakLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgWeakLoading == null) {
        break missingId;
      }

      id = R.id.txt_prompt;
      TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; a root of any other type throws
      // ClassCastException before a binding is built.
      ConstraintLayout vEmpty = (ConstraintLayout) rootView;

      return new LayoutEmptyViewBinding((ConstraintLayout) rootView, butAction, gifLoading,
          imgPrompt, imgWeakLoading, txtPrompt, vEmpty);
    }
    // Turns the numeric ID into its package:type/name form so the error names the view; for
    // example a missing txt_prompt is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
