/*
 * View binding for the agreement screen layout. inflate inflates the layout detached, optionally
 * adds it to a parent, and hands the root to bind. bind looks up the required children and wraps
 * the included top bar in its own LayoutTopBinding, reusing the root as the agreement root layout.
 * If a required child is missing, bind throws a NullPointerException that names the child's
 * resource.
 */
package com.norritro.hhfg.databinding;

import androidx.viewbinding.ViewBinding;

import codec.StringDecoder;

public final class ActivityMineAgreementBinding implements ViewBinding {
@androidx.annotation.NonNull
public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
@androidx.annotation.NonNull
public final com.norritro.hhfg.databinding.LayoutTopBinding topLayoutBinding;
@androidx.annotation.NonNull
public final android.webkit.WebView agreementWebView;
/**
 * agreementRootLayout is accepted but not stored; when the binding is built by bind it is the same
 * view as rootView.
 */
public ActivityMineAgreementBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull com.norritro.hhfg.databinding.LayoutTopBinding topLayoutBinding, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout agreementRootLayout, @androidx.annotation.NonNull android.webkit.WebView agreementWebView) {
    this.rootLayout = rootView;
    this.topLayoutBinding = topLayoutBinding;
    this.agreementWebView = agreementWebView;
}

@Override
@androidx.annotation.NonNull
public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootLayout;
}

@androidx.annotation.NonNull
public static com.norritro.hhfg.databinding.ActivityMineAgreementBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
}

@androidx.annotation.NonNull
public static com.norritro.hhfg.databinding.ActivityMineAgreementBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the view by hand, so with attachToParent
    // true a null parent makes addView throw a NullPointerException.
    android.view.View root = inflater.inflate(com.norritro.hhfg.R.layout.activity_mine_agreement, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@androidx.annotation.NonNull
public static com.norritro.hhfg.databinding.ActivityMineAgreementBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
        id = com.norritro.hhfg.R.id.top_layout;
        android.view.View topLayout = rootView.findViewById(id);
        if (topLayout == null) {
            break missingId;
        }
        com.norritro.hhfg.databinding.LayoutTopBinding topLayoutBinding = com.norritro.hhfg.databinding.LayoutTopBinding.bind(topLayout);

        // The root itself is cast, so a layout whose root is not a ConstraintLayout fails here
        // with ClassCastException rather than the missing-view error.
        androidx.constraintlayout.widget.ConstraintLayout agreementRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

        id = com.norritro.hhfg.R.id.agreement_web_view;
        android.webkit.WebView agreementWebView = rootView.findViewById(id);
        if (agreementWebView == null) {
            break missingId;
        }

        return new ActivityMineAgreementBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, topLayoutBinding,
                agreementRootLayout, agreementWebView);
    }
    // Turns the missing id into its full resource name, such as com.norritro.hhfg:id/top_layout,
    // which is appended to the decoded message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
}
}
