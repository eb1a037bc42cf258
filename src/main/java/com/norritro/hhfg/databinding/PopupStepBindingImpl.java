/*
 * Concrete binding for a twelve-slot layout whose setVariable stores nothing. mapBindings gathers
 * the views, and the long constructor casts eleven slots into the superclass arguments, keeps the
 * root as mboundView0 and then sets the single dirty flag. executeBindings just clears
 * mDirtyFlags, so hasPendingBindings is true only between an invalidateAll and the next
 * executeBindings.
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

public class PopupStepBindingImpl extends PopupStepBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // layout view ids mapped to their binding index
    static {
        // Eleven ids give indices 1 to 11 and index 0 is the root, so mapBindings is asked for 12
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363578, 1);
        sViewsWithIds.put(2131363986, 2);
        sViewsWithIds.put(2131362476, 3);
        sViewsWithIds.put(2131363894, 4);
        sViewsWithIds.put(2131364228, 5);
        sViewsWithIds.put(2131364268, 6);
        sViewsWithIds.put(2131362477, 7);
        sViewsWithIds.put(2131364229, 8);
        sViewsWithIds.put(2131364269, 9);
        sViewsWithIds.put(2131364329, 10);
        sViewsWithIds.put(2131362419, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public PopupStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public PopupStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: the id put at index 5 yields bindings[5], which is passed as stepTwoDetail and
        // stored as rateText; bindings[3], bindings[7], bindings[8] and bindings[2] go to
        // parameters the superclass does not keep, and bindings[1] becomes includeModule only when
        // present.
        super(bindingComponent, root, 0
            , (UiTextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (bindings[1] != null) ? IncludePopModuleBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[4]
            , (Space) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag used to locate the root; setRootTag then attaches this binding to root.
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
