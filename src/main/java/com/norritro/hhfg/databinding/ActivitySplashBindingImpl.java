/*
 * Concrete splash binding. mapBindings walks the root view into an eight-slot array, using the
 * id-to-slot table built in the static block. The constructor casts each slot to its view type,
 * wraps the included loading layout, and passes everything to the base class. The dirty-flag
 * methods only track one pending rebind, since executeBindings sets no view values.
 */
package com.norritro.hhfg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dreamlin.base.databinding.LoadingBinding;
import com.kwad.sdk.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 come from this table and slot 0 is the root, giving the 8 passed to
        // mapBindings; the ids are read from more than one R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norritro.hhfg.R.id.toolbarContainer, 1);
        sViewsWithIds.put(com.norritro.hhfg.R.id.splash_image, 2);
        sViewsWithIds.put(com.norritro.hhfg.R.id.bottom_image, 3);
        sViewsWithIds.put(com.norritro.hhfg.R.id.splash_progress, 4);
        sViewsWithIds.put(R.id.bottom, 5);
        sViewsWithIds.put(com.norritro.hhfg.R.id.splash_text, 6);
        sViewsWithIds.put(com.heytap.msp.mobad.api.R.id.ad_container, 7);
    }

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[1] != null ? LoadingBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // rootLayout was already set from slot 0 by the base constructor, so its mapping tag can
        // be cleared here before setRootTag links the binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit; requestRebind schedules an executeBindings pass
                // that just zeroes the flags.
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
            // Accepts any variableId by returning true, without storing the value.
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
