package com.coohua.adsdkgroup.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's view helper (the SDK is not served): the member the app calls, plus what the
 * SDK stand-in shares: the plain placeholder it shows where an ad would be, and its callbacks, which it
 * delivers on the main looper after the call that started them has returned.
 */
public final class Ui {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Ui() {
    }

    /** Hides a view. */
    public static void Tz3vviYUc(View view) {
        view.setVisibility(View.GONE);
    }

    /** A slate panel with a white label and one amber button (darker while pressed) at its top end. */
    public static FrameLayout placeholder(Context context, String label, String button, View.OnClickListener onButton) {
        FrameLayout panel = new FrameLayout(context);
        panel.setBackgroundColor(0xFF37474F);
        panel.setClickable(true);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        panel.addView(text, new FrameLayout.LayoutParams(-1, -1));
        Button action = new Button(context);
        action.setText(button);
        action.setTextColor(Color.BLACK);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFFFF8F00));
        states.addState(new int[0], new ColorDrawable(0xFFFFC107));
        action.setBackground(states);
        action.setOnClickListener(onButton);
        panel.addView(action, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return panel;
    }

    /** Shows [view] over the whole screen of [activity]. */
    public static void showFullScreen(Activity activity, View view) {
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long millis) {
        MAIN.postDelayed(task, millis);
    }
}
