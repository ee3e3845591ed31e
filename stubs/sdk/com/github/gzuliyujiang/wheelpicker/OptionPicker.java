package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Stand-in for gzu-liyujiang AndroidPicker's OptionPicker (not served): only the members the app calls. */
public class OptionPicker extends Dialog {
    protected final Activity activity;

    public OptionPicker(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    protected View createFooterView() {
        return null;
    }
}
