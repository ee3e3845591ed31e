/*
 * Implements the url binding for the scale-image page. setUrl records the value and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and executeBindings pushes mUrl into the image view through
 * BindingDataAdapter.setOriginalUrlWithScale whenever either bit was set. mDirtyFlags is read and
 * written under the object's lock. No child ids are mapped, so sIncludes and sViewsWithIds are
 * null and mapBindings yields only the root at index 0.
 */
package com.lanlalor.nft.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemGameDetailScaleImagePageBindingImpl extends ItemGameDetailScaleImagePageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemGameDetailScaleImagePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of views collected: only the root, which is also imgPicture.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemGameDetailScaleImagePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[0]
            );
        this.imgPicture.setTag(null);
        setRootTag(root);
        // The constructor's dirty bit makes the first executeBindings call the adapter even if
        // setUrl is never called, passing null as the url in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the url; any other id leaves the state untouched and returns false.
        if (1 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told first; the rebind is only scheduled, so the image
        // changes when that pass runs rather than inside this call.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock, so a setUrl arriving mid-pass sets a
        // fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Url = mUrl;
        // 0x3 covers both bits. After setUrl alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // the adapter runs; after invalidateAll it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lanlalor.nft.ui.binding.BindingDataAdapter.setOriginalUrlWithScale(this.imgPicture, Url);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): null
    flag mapping end*/
}
