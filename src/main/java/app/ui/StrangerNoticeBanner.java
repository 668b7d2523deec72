/*
 * Banner view that inflates its layout and binds the action text and dismiss icon to listener
 * objects. It holds onAction and onDismiss callbacks in fields that stay null until set. While
 * attached to a window it sets the static AppConfigHolder2.isAttached flag, and it clears the flag
 * on detach.
 */
package app.ui;

import Y.ACListenerS133S0100000_14;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Banner with an action and a dismiss button; flags while it is attached.
 */
public final class StrangerNoticeBanner extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    public Function0<Unit> onAction;
    public Function0<Unit> onDismiss;

    public StrangerNoticeBanner(Context context) {
        super(context, null, 0);
        FrameLayout.inflate(context, R.layout.dqb, this);
        TuxTextView actionView = (TuxTextView) findViewById(R.id.nox);
        if (actionView != null) {
            ViewUtils5.bindClickListener(actionView, new ACListenerS133S0100000_14(this, 143));
        }
        TuxIconView dismissView = (TuxIconView) findViewById(R.id.noz);
        if (dismissView != null) {
            ViewUtils5.bindIconClick(dismissView, new ACListenerS133S0100000_14(this, 144));
        }
    }

    public final Function0<Unit> getOnAction() {
        return this.onAction;
    }

    public final Function0<Unit> getOnDismiss() {
        return this.onDismiss;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is a single shared boolean rather than a count, so any banner's detach sets it
        // false.
        AppConfigHolder2.isAttached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppConfigHolder2.isAttached = false;
    }

    public final void setOnAction(Function0<Unit> function0) {
        this.onAction = function0;
    }

    public final void setOnDismiss(Function0<Unit> function0) {
        this.onDismiss = function0;
    }
}
