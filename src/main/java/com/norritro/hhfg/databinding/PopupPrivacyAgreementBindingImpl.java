/*
 * Concrete binding for an eight-slot layout whose setVariable stores nothing. mapBindings fills
 * the array, and the long constructor casts each slot into the superclass's renamed fields and
 * then sets the single dirty flag. executeBindings only clears that flag, so hasPendingBindings
 * reports true from construction until the first executeBindings.
 */
package com.norritro.hhfg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alimm.tanx.ui.R;
import com.norritro.hhfg.widget.textview.UiTextView;

public class PopupPrivacyAgreementBindingImpl extends PopupPrivacyAgreementBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their binding index
    static {
        // Indices 1 to 7, with 0 kept for the root; indices 2 and 3 use ids from the imported R
        // class instead of literals.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362431, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(2131364230, 4);
        sViewsWithIds.put(2131364329, 5);
        sViewsWithIds.put(2131362424, 6);
        sViewsWithIds.put(2131362445, 7);
    }

    public PopupPrivacyAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PopupPrivacyAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: the R.id.tv_title view lands in bindings[3], is cast to UiTextView and passed as
        // uiTextView3, so it becomes submitButton; bindings[7] goes in as popInfo and so becomes
        // the titleText field.
        super(bindingComponent, root, 0
            , (UiTextView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (UiTextView) bindings[3]
            );
        // mRootLayout is bindings[0], the root; its locating tag is cleared and setRootTag
        // attaches this binding to root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
