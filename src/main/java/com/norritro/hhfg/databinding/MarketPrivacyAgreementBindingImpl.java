/*
 * Binds a ten-slot layout without storing any variables. The short constructor has mapBindings
 * collect the views into an array, and the long one casts each slot into the superclass
 * constructor and then marks the binding dirty. executeBindings only clears mDirtyFlags and
 * updates no views, so hasPendingBindings stays true from construction until the first
 * executeBindings, and again after each invalidateAll.
 */
package com.norritro.hhfg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MarketPrivacyAgreementBindingImpl extends MarketPrivacyAgreementBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their binding index
    static {
        // Each id gets an index from 1 to 9 and index 0 is left for the root layout, which is why
        // mapBindings is asked for an array of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363578, 1);
        sViewsWithIds.put(2131364107, 2);
        sViewsWithIds.put(2131362487, 3);
        sViewsWithIds.put(2131362292, 4);
        sViewsWithIds.put(2131362417, 5);
        sViewsWithIds.put(2131364230, 6);
        sViewsWithIds.put(2131364329, 7);
        sViewsWithIds.put(2131362424, 8);
        sViewsWithIds.put(2131362445, 9);
    }

    public MarketPrivacyAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MarketPrivacyAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the id put at index 4 yields bindings[4], which
        // is cast to Space and passed as the first view argument.
        super(bindingComponent, root, 0
            , (Space) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Clears the tag that mapBindings used to locate the root layout; setRootTag then records
        // this binding on root.
        this.rootLayout.setTag(null);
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
