/*
 * Binds the dialog_privacy_policy layout, rooted in a LinearLayoutCompat, to eight final fields:
 * two AppCompatTextViews, four TextViews and two AppCompatCheckBoxes. Callers either inflate a new
 * tree through one of the inflate overloads or hand an existing tree to bind. Both routes end in
 * bind, which resolves the eight ids in a fixed order and builds the object only when none is
 * missing. The fields are set once in the private constructor, so a binding stays tied to the tree
 * it was built from.
 */
package com.lanlalor.nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlalor.nft.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView butCancel;

  @NonNull
  public final AppCompatTextView butOk;

  @NonNull
  public final TextView butPrivacyAgreement;

  @NonNull
  public final TextView butUserAgreement;

  /**
   * Typed as AppCompatCheckBox, so checked state can be read straight from this field and from
   * userCb.
   */
  @NonNull
  public final AppCompatCheckBox privacyCb;

  @NonNull
  public final TextView titleDialog;

  @NonNull
  public final TextView txtAgreementContent;

  @NonNull
  public final AppCompatCheckBox userCb;

  private DialogPrivacyPolicyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView butCancel, @NonNull AppCompatTextView butOk,
      @NonNull TextView butPrivacyAgreement, @NonNull TextView butUserAgreement,
      @NonNull AppCompatCheckBox privacyCb, @NonNull TextView titleDialog,
      @NonNull TextView txtAgreementContent, @NonNull AppCompatCheckBox userCb) {
    this.rootView = rootView;
    this.butCancel = butCancel;
    this.butOk = butOk;
    this.butPrivacyAgreement = butPrivacyAgreement;
    this.butUserAgreement = butUserAgreement;
    this.privacyCb = privacyCb;
    this.titleDialog = titleDialog;
    this.txtAgreementContent = txtAgreementContent;
    this.userCb = userCb;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; the root is added below instead, so a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before searching; a null result breaks out
    // with that id kept, so with the first three views present and but_user_agreement absent, the
    // error names but_user_agreement and no later lookups run.
    missingId: {
      id = R.id.but_cancel;
      AppCompatTextView butCancel = ViewBindings.findChildViewById(rootView, id);
      if (butCancel == null) {
        break missingId;
      }

      id = R.id.but_ok;
      AppCompatTextView butOk = ViewBindings.findChildViewById(rootView, id);
      if (butOk == null) {
        break missingId;
      }

      id = R.id.but_privacy_agreement;
      TextView butPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (butPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.but_user_agreement;
      TextView butUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (butUserAgreement == null) {
        break missingId;
      }

      id = R.id.privacy_cb;
      AppCompatCheckBox privacyCb = ViewBindings.findChildViewById(rootView, id);
      if (privacyCb == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.txt_agreement_content;
      TextView txtAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreementContent == null) {
        break missingId;
      }

      id = R.id.user_cb;
      AppCompatCheckBox userCb = ViewBindings.findChildViewById(rootView, id);
      if (userCb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; another root type throws
      // ClassCastException.
      return new DialogPrivacyPolicyBinding((LinearLayoutCompat) rootView, butCancel, butOk,
          butPrivacyAgreement, butUserAgreement, privacyCb, titleDialog, txtAgreementContent,
          userCb);
    }
    // The numeric id is turned into its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
