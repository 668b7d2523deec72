/*
 * Provides a clickable text span that applies a caller-supplied color and removes the underline.
 * Kind 0 asks a ChatActionController to report. Kind 1 passes the clicked view to a one-argument
 * callback. Other kinds behave as a plain ClickableSpan. target is cast according to kind, so the
 * type passed in must match the kind chosen.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;

public class TargetClickableSpan extends ClickableSpan {
    public final int kind;
    /**
     * This is an ARGB value applied directly to the paint, not a resource ID.
     */
    public int color;
    public Object target;
    public TargetClickableSpan(int color, Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.color = color;
    }
    
    /**
     * A kind 0 span needs a ChatActionController as target, or this cast fails on click.
     */
    public static final void onClickReport(TargetClickableSpan span, View view) {
        ((ChatActionController) span.target).report();
    }

    /**
     * The clicked view is passed to the callback.
     */
    public static final void onClickInvoke(TargetClickableSpan span, View view) {
        ((Function1) span.target).invoke(view);
    }
    
    public static final void applyColorStyle(TargetClickableSpan span, android.text.TextPaint paint) {
        // Kind 0 skips the superclass styling, so only this color and the removed underline change
        // the paint.
        paint.setColor(span.color);
        paint.setUnderlineText(false);
    }
    
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.onClickReport(this, view);
                return;
            }
            case 1: {
                this.onClickInvoke(this, view);
                return;
            }
            default: {
                super.onClick(view);
                return;
            }
        }
    }
    
    public void updateDrawState(android.text.TextPaint paint) {
        switch (this.kind) {
            case 0: {
                this.applyColorStyle(this, paint);
                return;
            }
            case 1: {
                // Kind 1 lets the superclass apply link styling first, then overrides the color
                // and underline.
                super.updateDrawState(paint);
                paint.setColor(this.color);
                paint.setUnderlineText(false);
                return;
            }
            default: {
                super.updateDrawState(paint);
                return;
            }
        }
    }
}
