/*
 * Concrete binding for the invite screen that keeps thirteen views in step with thirteen LiveData
 * values of InviteMoneyViewModel. Each LiveData owns one bit of mDirtyFlags (bits 0 to 12), bit 13
 * marks a new view model and bit 14 a full invalidation. setViewModel, invalidateAll and
 * onFieldChange only set bits and ask for a rebind. executeBindings later snapshots and clears the
 * bits. Then, for each dirty slot, it re-registers the LiveData and pushes the current value into
 * the matching view through the text or image adapters.
 */
package com.norritro.hhfg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.norritro.hhfg.R;

import app.invite.ViewBindingAdapters;

public class FragmentInviteMoneyBindingImpl extends FragmentInviteMoneyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views with no bound expression are listed here, at indices 14 to 17; indices 1 to
        // 13 are filled by mapBindings from the views' own binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 14);
        sViewsWithIds.put(R.id.tv_friends, 15);
        sViewsWithIds.put(R.id.tv_step, 16);
        sViewsWithIds.put(R.id.tv_rules, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInviteMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root at 0, the thirteen bound views at 1 to 13 and the four
        // id-mapped views at 14 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentInviteMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Thirteen local fields, one per observed LiveData; the title bar is bound only when its
        // include view was found, otherwise null is passed.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (bindings[14] != null) ? com.norritro.hhfg.databinding.IncludeTitleBarBinding.bind((View) bindings[14]) : null
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.norritro.hhfg.widget.textview.UiTextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags of the thirteen expression views once they have been collected.
        for (int i = 1; i <= 13; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 14 is set, and dirty() treats that bit as dirty for every slot, so the
                // next pass re-reads all thirteen values; called from the constructor, it also
                // replaces the all-ones start value.
                mDirtyFlags = 0x4000L;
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
        // Variable id 1 is the view model; any other id returns false so the caller can tell it
        // was not applied.
        if (1 == variableId) {
            setViewModel((com.norritro.hhfg.business.invite.InviteMoneyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norritro.hhfg.business.invite.InviteMoneyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 13 makes every slot dirty, so a swapped or cleared model re-registers all
            // thirteen LiveData on the next pass.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every local field is one of the view model's LiveData (flags 0 to 12)
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 13) {
            synchronized(this) {
                    // Example: a change reported for slot 3 sets 0x8, and the next pass updates
                    // only tvIncome.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Other field ids, or slots outside 0 to 12, return false, so no rebind is requested.
        return false;
    }

    /** Registers [data] as local field [localFieldId] and reads its value. */
    private <T> T read(int localFieldId, @Nullable LiveData<T> data) {
        // This must run on each pass for the slot, because it moves the observer to the current
        // model's LiveData; a null data drops the old registration and yields null.
        updateLiveDataRegistration(localFieldId, data);
        return data != null ? data.getValue() : null;
    }

    /**
     * True when the slot's own bit or either bit 13 or 14 (0x6000) is set; e.g. flags 0x2000 make
     * every slot dirty, while 0x10 makes only slot 4 dirty.
     */
    private static boolean dirty(long dirtyFlags, int localFieldId) {
        return (dirtyFlags & ((1L << localFieldId) | 0x6000L)) != 0;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a change arriving during this pass
            // sets fresh bits and is bound on a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norritro.hhfg.business.invite.InviteMoneyViewModel viewModel = mViewModel;
        // With no model, every getter call is skipped, each read returns null, and the views
        // receive null text or images.
        boolean hasViewModel = viewModel != null;

        if (dirty(dirtyFlags, 0)) {
            // read viewModel.friend0NameLive.getValue(): the user's photo
            ViewBindingAdapters.bindInviteImage(this.ivAvatar, read(0, hasViewModel ? viewModel.getFriend0NameLive() : null));
        }
        if (dirty(dirtyFlags, 1)) {
            TextViewBindingAdapter.setText(this.tvNickName, read(1, hasViewModel ? viewModel.getNickNameLive() : null));
        }
        if (dirty(dirtyFlags, 2)) {
            TextViewBindingAdapter.setText(this.tvInviteCode, read(2, hasViewModel ? viewModel.getInviteCodeLive() : null));
        }
        if (dirty(dirtyFlags, 3)) {
            TextViewBindingAdapter.setText(this.tvIncome, read(3, hasViewModel ? viewModel.getIncomeAmountLive() : null));
        }
        if (dirty(dirtyFlags, 4)) {
            TextViewBindingAdapter.setText(this.tvFriendCount, read(4, hasViewModel ? viewModel.getFriendCountTextLive() : null));
        }
        if (dirty(dirtyFlags, 5)) {
            TextViewBindingAdapter.setText(this.tvInviteCount, read(5, hasViewModel ? viewModel.getInviteCountTextLive() : null));
        }
        if (dirty(dirtyFlags, 6)) {
            TextViewBindingAdapter.setText(this.tvCondition, read(6, hasViewModel ? viewModel.getConditionTextLive() : null));
        }
        if (dirty(dirtyFlags, 7)) {
            TextViewBindingAdapter.setText(this.tvRewardHint, read(7, hasViewModel ? viewModel.getRewardHintLive() : null));
        }
        if (dirty(dirtyFlags, 8)) {
            TextViewBindingAdapter.setText(this.tvValidDesc, read(8, hasViewModel ? viewModel.getValidPrenticeDescLive() : null));
        }
        // Slots 9 to 11 feed the three friend images in order.
        if (dirty(dirtyFlags, 9)) {
            ViewBindingAdapters.bindInviteImage(this.ivFriend0, read(9, hasViewModel ? viewModel.getFriend0ImageLive() : null));
        }
        if (dirty(dirtyFlags, 10)) {
            ViewBindingAdapters.bindInviteImage(this.ivFriend1, read(10, hasViewModel ? viewModel.getFriend1ImageLive() : null));
        }
        if (dirty(dirtyFlags, 11)) {
            ViewBindingAdapters.bindInviteImage(this.ivFriend2, read(11, hasViewModel ? viewModel.getFriend2ImageLive() : null));
        }
        if (dirty(dirtyFlags, 12)) {
            // The share URL goes through bindInviteButton onto the UiTextView instead of the plain
            // text adapter.
            ViewBindingAdapters.bindInviteButton(this.tvQrCode, read(12, hasViewModel ? viewModel.getShareUrlLive() : null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.friend0NameLive
        flag 1 (0x2L): viewModel.nickNameLive
        flag 2 (0x4L): viewModel.inviteCodeLive
        flag 3 (0x8L): viewModel.incomeAmountLive
        flag 4 (0x10L): viewModel.friendCountTextLive
        flag 5 (0x20L): viewModel.inviteCountTextLive
        flag 6 (0x40L): viewModel.conditionTextLive
        flag 7 (0x80L): viewModel.rewardHintLive
        flag 8 (0x100L): viewModel.validPrenticeDescLive
        flag 9 (0x200L): viewModel.friend0ImageLive
        flag 10 (0x400L): viewModel.friend1ImageLive
        flag 11 (0x800L): viewModel.friend2ImageLive
        flag 12 (0x1000L): viewModel.shareUrlLive
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
    //end
}
