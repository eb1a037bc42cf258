/*
 * Base binding for the friends-list screen, holding the empty-state text, the list, its
 * pull-to-refresh layout, a subtitle, the included title bar and a FriendsViewModel variable. The
 * view fields are set once in the constructor. The view model is stored by the subclass's
 * setViewModel and read back through getViewModel, which returns null until one is set.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.norritro.hhfg.business.invite.FriendsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFriendsBinding extends NoExpressionBinding {
  @NonNull
  public final TextView layoutEmpty;

  @NonNull
  public final RecyclerView recyclerFriends;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Marked Bindable so the subclass can set this variable by id through setVariable.
   */
  @Bindable
  protected FriendsViewModel mViewModel;

  protected FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView layoutEmpty, RecyclerView recyclerFriends, SmartRefreshLayout refreshLayout,
      TextView textSubtitle, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.recyclerFriends = recyclerFriends;
    this.refreshLayout = refreshLayout;
    this.textSubtitle = textSubtitle;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable FriendsViewModel viewModel);

  @Nullable
  public FriendsViewModel getViewModel() {
    return mViewModel;
  }
}
