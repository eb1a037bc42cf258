/*
 * Abstract binding for the withdraw screen. It holds final references to a balance text, an
 * included header binding, a product list and two buttons, plus a WithdrawViewModel variable.
 * Subclasses supply the views through the constructor and implement setViewModel. getViewModel
 * returns whatever that setter last stored, or null before any call.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norritro.hhfg.business.withdraw.WithdrawViewModel;

public abstract class FragmentWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final TextView balanceText;

    /**
     * A ViewBinding wrapper around the included header, not the header view itself; reach its
     * children through its own fields.
     */
    @NonNull
    public final IncludeWithdrawHeaderBinding header;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final TextView recordButton;

    @NonNull
    public final TextView withdrawButton;

    @Bindable
    protected WithdrawViewModel mViewModel;

    public FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView balanceText, IncludeWithdrawHeaderBinding header, RecyclerView productList,
            TextView recordButton, TextView withdrawButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceText = balanceText;
        this.header = header;
        this.productList = productList;
        this.recordButton = recordButton;
        this.withdrawButton = withdrawButton;
    }

    public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);

    @Nullable
    public WithdrawViewModel getViewModel() {
        return mViewModel;
    }
}
