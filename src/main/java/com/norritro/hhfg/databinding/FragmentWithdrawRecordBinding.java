/*
 * Abstract binding that keeps final references to an empty-state image, an included title binding,
 * a refresh layout, a list and a title text, plus a WithdrawViewModel variable. A subclass passes
 * the views in through the constructor and implements setViewModel. getViewModel returns the last
 * stored model, or null before any call.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norritro.hhfg.business.withdraw.WithdrawViewModel;

public abstract class FragmentWithdrawRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView llEmpty;

    @NonNull
    public final IncludePopModuleTypeBinding layoutTitle;

    /**
     * The field name repeats its type's simple name. Inside this class the bare word therefore
     * resolves to the field, which is why the type is written with its full package name.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout SmartRefreshLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected WithdrawViewModel mViewModel;

    public FragmentWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView llEmpty, IncludePopModuleTypeBinding layoutTitle,
            com.scwang.smart.refresh.layout.SmartRefreshLayout SmartRefreshLayout, RecyclerView rv,
            Space popSpace, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llEmpty = llEmpty;
        this.layoutTitle = layoutTitle;
        this.SmartRefreshLayout = SmartRefreshLayout;
        this.rv = rv;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);

    @Nullable
    public WithdrawViewModel getViewModel() {
        return mViewModel;
    }
}
