/*
 * Base binding for a withdraw screen with no expressions. It keeps six final, non-null view
 * references that a generated subclass looks up in the layout and passes to this constructor.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFakeWithdrawBinding extends NoExpressionBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivExample;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvListWithdraw;

  @NonNull
  public final TextView tvRecord;

  public FragmentFakeWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, TextView ivBack, ImageView ivExample, RecyclerView recyclerView,
      RecyclerView rvListWithdraw, TextView tvRecord) {
    // The count of observed local fields goes to NoExpressionBinding unchanged, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivBack = ivBack;
    this.ivExample = ivExample;
    this.recyclerView = recyclerView;
    this.rvListWithdraw = rvListWithdraw;
    this.tvRecord = tvRecord;
  }
}
