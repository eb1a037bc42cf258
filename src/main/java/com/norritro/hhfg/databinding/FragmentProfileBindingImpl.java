/*
 * Concrete profile binding that keeps four text views in step with four String LiveData of
 * ProfileViewModel, while the remaining views and the title bar are only found by id. Bits 0 to 3
 * of mDirtyFlags track those LiveData, bit 4 (0x10) marks a new view model and bit 5 (0x20) a full
 * invalidation. setViewModel, invalidateAll and onFieldChange only set bits. executeBindings then
 * reads every dirty value before writing any view.
 */
package com.norritro.hhfg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norritro.hhfg.business.profile.ProfileViewModel;
import com.norritro.hhfg.widget.MSwitch;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every child is found by id at slots 1 to 22, in the same order as the base constructor's
        // parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norritro.hhfg.R.id.cl_menu, 1);
        sViewsWithIds.put(com.norritro.hhfg.R.id.iv_edit_user_name, 2);
        sViewsWithIds.put(com.norritro.hhfg.R.id.iv_user_avatar, 3);
        sViewsWithIds.put(com.norritro.hhfg.R.id.s_music, 4);
        sViewsWithIds.put(com.norritro.hhfg.R.id.s_sound, 5);
        sViewsWithIds.put(com.norritro.hhfg.R.id.s_system_notification, 6);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_about, 7);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_check_version, 8);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_copy_invite_code, 9);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_copy_invite_code_n, 10);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_copy_phone, 11);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_feedback, 12);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_fill_code, 13);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_go_inviter, 14);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_log_out, 15);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_login_state, 16);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_not_register_2_cashing, 17);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_permission, 18);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_user_grade, 19);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_user_id, 20);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_user_name, 21);
        sViewsWithIds.put(com.norritro.hhfg.R.id.tv_virationConfig, 22);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three slots: the root LinearLayout at 0 and the mapped children at 1 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed LiveData, matching bits 0 to 3.
        super(bindingComponent, root, 4
            , (bindings[1] != null) ? IncludeTitleBarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (MSwitch) bindings[4]
            , (MSwitch) bindings[5]
            , (MSwitch) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone is enough, since each of the four masks in executeBindings includes
                // 0x20, so all four texts are rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including an invalidation with no data change, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the view model; other ids return false.
        if (1 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of all four masks, so a new or null model re-reads every LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 on slots 0 to 3 sets a bit; anything else returns false and schedules
        // nothing.
        if (localFieldId < 4 && fieldId == 0) {
            synchronized(this) {
                    // Example: a change on slot 2 sets 0x4, which matches only the mask 0x34, so
                    // only tvUserGrade is rewritten.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets changes that arrive mid-pass set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the model or a LiveData is missing, so the matching view receives
        // null text.
        java.lang.String text0 = null;
        java.lang.String text1 = null;
        java.lang.String text2 = null;
        java.lang.String text3 = null;
        ProfileViewModel viewModel = mViewModel;

        // 0x3f covers bits 0 to 5, that is, any reason to read at all.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each mask joins one LiveData bit with 0x30; e.g. 0x31 is bit 0 (nickNameLive) plus
            // the model and invalidation bits.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> live0 = viewModel != null ? viewModel.getNickNameLive() : null;
                // Re-registering on every read moves the observer to the current model's LiveData,
                // or drops it when the model is null.
                updateLiveDataRegistration(0, live0);
                if (live0 != null) {
                    text0 = live0.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> live1 = viewModel != null ? viewModel.getUserIdLive() : null;
                updateLiveDataRegistration(1, live1);
                if (live1 != null) {
                    text1 = live1.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> live2 = viewModel != null ? viewModel.getUserGradeData() : null;
                updateLiveDataRegistration(2, live2);
                if (live2 != null) {
                    text2 = live2.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> live3 = viewModel != null ? viewModel.getStatusTextLive() : null;
                updateLiveDataRegistration(3, live3);
                if (live3 != null) {
                    text3 = live3.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // Views are written only after all reads, using the same masks, so each text changes
            // only when its own value may have changed.
            TextViewBindingAdapter.setText(this.tvUserName, text0);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserId, text1);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserGrade, text2);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tvLoginState, text3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
