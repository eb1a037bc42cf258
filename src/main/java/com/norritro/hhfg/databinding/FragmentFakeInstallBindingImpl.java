/*
 * Concrete binding for the fake install fragment layout. mapBindings walks the root into a
 * ten-slot array using the id table, the constructor casts each slot to its view type and passes
 * it to the base class, and the root ConstraintLayout is kept locally. One dirty flag, shared by
 * invalidateAll, hasPendingBindings and executeBindings, tracks a single pending rebind that sets
 * no view values.
 */
package com.norritro.hhfg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alimm.tanx.ui.R;

public class FragmentFakeInstallBindingImpl extends FragmentFakeInstallBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine child ids take slots 1 to 9 and the root takes slot 0, giving the 10 passed to
        // mapBindings; iv_loading is read from a library's R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norritro.hhfg.R.id.iv_bottom_tip, 1);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_install_tip, 2);
        sViewsWithIds.put(com.norritro.hhfg.R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.iv_loading, 4);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_install_title, 5);
        sViewsWithIds.put(com.norritro.hhfg.R.id.iv_inner_frame, 6);
        sViewsWithIds.put(com.norritro.hhfg.R.id.iv_inner_mask, 7);
        sViewsWithIds.put(com.norritro.hhfg.R.id.iv_qr_padding, 8);
        sViewsWithIds.put(com.norritro.hhfg.R.id.btn_close, 9);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentFakeInstallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentFakeInstallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order rather than by number. For example,
        // slot 2, which is tv_install_tip, becomes tvInstallTip, and slot 5, which is
        // tv_install_title, becomes tvTitle. Slot 4 is cast to LottieAnimationView, so the view
        // with that id must be a Lottie view or a ClassCastException follows.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.norritro.hhfg.widget.WechatTextView) bindings[2]
            , (com.norritro.hhfg.widget.WechatTextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit; requestRebind schedules one executeBindings pass,
                // which just resets the flags.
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
            // Returns true for any variableId without storing the value.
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
