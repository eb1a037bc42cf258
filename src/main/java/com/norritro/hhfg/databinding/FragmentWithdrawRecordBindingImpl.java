/*
 * Binds the withdraw-record fragment layout to a WithdrawViewModel and keeps the title view in
 * step with the model's record-count LiveData. The constructors put the views into an array by
 * slot, pass them to the superclass and mark every binding dirty. setViewModel and the LiveData
 * change callback each set a bit in mDirtyFlags and ask for a rebind. executeBindings then reads
 * and clears those bits under the lock, re-registers the LiveData observer, unboxes the current
 * count and passes it to ViewBindingAdapters.bindShowIfZero for tvTitle.
 */
package com.norritro.hhfg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.invite.ViewBindingAdapters;

public class FragmentWithdrawRecordBindingImpl extends FragmentWithdrawRecordBinding {

    /**
     * Null means mapBindings fills no include slots for this layout; the view in slot 2 is wrapped
     * by hand with IncludePopModuleTypeBinding.bind in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array. Slots 0 and 1 are not listed here;
     * they hold the root layout and the title, whose tags the constructor clears after mapping.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363578, 2);
        sViewsWithIds.put(2131363986, 3);
        sViewsWithIds.put(2131363785, 4);
        sViewsWithIds.put(2131363823, 5);
        sViewsWithIds.put(2131362448, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentWithdrawRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, so slots 0 to 6 exist, matching the highest slot
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentWithdrawRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the single LiveData that executeBindings
        // registers as field 0. The view arguments come from slots 6, 2, 4, 5, 3 and 1 in that
        // order, and slot 2 becomes null when that view is absent.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , bindings[2] != null ? com.norritro.hhfg.databinding.IncludePopModuleTypeBinding.bind((View) bindings[2]) : null
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Space) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run with the invalidate-all bit, even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any earlier bits, but the 0x7 mask in
                // executeBindings still sees 0x4, so everything is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters and the LiveData callback use to write the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1, the view model, is accepted; any other id returns false and leaves state
     * unchanged. A non-null object of another type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.norritro.hhfg.business.withdraw.WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norritro.hhfg.business.withdraw.WithdrawViewModel ViewModel) {
        // The field is written before the dirty bit is set, so a rebind triggered by that bit
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 1, the same id that setVariable maps to the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the record-count LiveData registered in executeBindings; changes from
        // any other field are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onViewModelDataChange((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 sets bit 0x1 and returns true, which tells the framework a rebind
     * is needed; other field ids return false.
     */
    public final boolean onViewModelDataChange(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelData = null;
        java.lang.Integer viewModelDataInt0 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDataInt0 = 0;
        com.norritro.hhfg.business.withdraw.WithdrawViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so a LiveData change, a new view model or a full invalidation
        // each recompute the count.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recordCountLive
                        viewModelData = viewModel.getRecordCountLive();
                    }
                    // Called even when viewModelData is null, so the observed slot always follows
                    // the current view model rather than an earlier one.
                    updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.recordCountLive.getValue()
                    viewModelDataInt0 = viewModelData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.recordCountLive.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelDataInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataInt0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same mask as above, so the title is updated on every pass that recomputed
            // the count.
            ViewBindingAdapters.bindShowIfZero(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelDataInt0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recordCountLive
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
