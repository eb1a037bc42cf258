/*
 * Abstract binding for a layout holding a single RecyclerView, exposed as the public field rv.
 */
package com.norritro.hhfg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentOnlyRecyclerBinding extends NoExpressionBinding {
  @NonNull
  public final RecyclerView rv;

  protected FragmentOnlyRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    // The field count is forwarded unchanged, and rv is stored as the subclass gives it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }
}
