/*
 * Wraps the share-fragment layout, whose root is itself a single ComposeView, so bind needs no
 * child lookups. It checks the root for null, casts it, and stores it both as the root and as
 * composeView. inflate creates the layout detached, optionally adds it to the parent, then hands
 * it to bind.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.lanlalor.nft.R;

public final class FragmentTalentShareBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentTalentShareBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the new root the parent's layout
    // parameters, and still returns the ComposeView itself for bind to cast.
    View root = inflater.inflate(R.layout.fragment_talent_share, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalentShareBinding bind(@NonNull View rootView) {
    // No lookup here could report a missing view, so null is rejected explicitly. A root that is
    // not a ComposeView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView composeView = (ComposeView) rootView;

    return new FragmentTalentShareBinding((ComposeView) rootView, composeView);
  }
}
