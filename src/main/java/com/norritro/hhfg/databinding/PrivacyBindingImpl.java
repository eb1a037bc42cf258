/*
 * Binds a privacy layout to PrivacyBinding. The static table maps seven view ids to slots 1–7, and
 * mapBindings fills an eight-slot array with the root at slot 0. The private constructor casts the
 * slots to two images, a plain view and four texts, and passes them to the base class in slot
 * order. The root is then kept as mboundView0, tagged with this binding and scheduled for a first
 * rebind.
 */
package com.norritro.hhfg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norritro.hhfg.R;

public class PrivacyBindingImpl extends PrivacyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_back, 1);
        sViewsWithIds.put(R.id.image_close, 2);
        // line becomes slot 3, the only slot passed on as a plain View rather than a widget type.
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.text_close, 4);
        sViewsWithIds.put(R.id.text_content, 5);
        sViewsWithIds.put(R.id.text_privacy, 6);
        sViewsWithIds.put(R.id.text_title, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven mapped ids; a slot whose view is absent stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
