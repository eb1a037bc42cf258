/*
 * Concrete binding for a five-slot layout whose setVariable stores nothing. mapBindings gathers
 * the views, and the long constructor casts them, wraps the include, keeps the root as mboundView0
 * and sets the dirty flag. executeBindings only zeroes mDirtyFlags, so hasPendingBindings is true
 * from an invalidateAll until the next executeBindings.
 */
package com.norritro.hhfg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norritro.hhfg.widget.textview.UiTextView;
import com.mcto.sspsdk.R;

public class PopupRulerBindingImpl extends PopupRulerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their binding index
    static {
        // Index 4 uses an id from the imported R class; that view is cast to UiTextView and
        // becomes rulerText. Index 0 is the root, so the array holds 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363578, 1);
        sViewsWithIds.put(2131363986, 2);
        sViewsWithIds.put(2131364304, 3);
        sViewsWithIds.put(R.id.btn_action, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public PopupRulerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PopupRulerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is wrapped by IncludePopModuleTypeBinding.bind when present and is null
        // otherwise; bindings[2] and bindings[3] are passed on, but the superclass does not keep
        // them.
        super(bindingComponent, root, 0
            , (UiTextView) bindings[4]
            , (bindings[1] != null) ? IncludePopModuleTypeBinding.bind((View) bindings[1]) : null
            , (Space) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag used to locate the root; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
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
