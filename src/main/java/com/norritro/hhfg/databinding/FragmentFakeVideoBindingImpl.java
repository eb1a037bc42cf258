/*
 * Holds the views of the video screen for data binding: the static table gives each of eight view
 * ids a slot from 1 to 8, and the root ConstraintLayout takes slot 0. The two-argument constructor
 * fills a nine-slot array in one pass over the view tree. It passes the slots, cast to their view
 * types, to the parent in its field order, so slot 5 arrives as the IjkVideoPlayer and slots 7 and
 * 8 as WechatTextViews.
 */
package com.norritro.hhfg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norritro.hhfg.R;

public class FragmentFakeVideoBindingImpl extends FragmentFakeVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.iv_picture, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
        sViewsWithIds.put(R.id.iv_shake, 4);
        sViewsWithIds.put(R.id.iv_video_close, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.tv_progress, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentFakeVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids in the table, so the count and the table must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentFakeVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.norritro.hhfg.business.market.IjkVideoPlayer) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (com.norritro.hhfg.widget.WechatTextView) bindings[7]
            , (com.norritro.hhfg.widget.WechatTextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
