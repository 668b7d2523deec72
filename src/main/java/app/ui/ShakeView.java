/*
 * A CashierFooterController view that shakes sideways whenever it receives an analytics event. It
 * gets full-width, wrap-content-height layout params at construction.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

public final class ShakeView extends CashierFooterController implements AnalyticsListener2 {
    @Override
    public final void onEvent(String str, String str2) {
        // Both event arguments are ignored, so every event triggers a shake.
        shake();
    }

    public ShakeView(Context context, AttributeSet attributeSet) {
        // Passing 4 keeps the attribute set, since 4 & 2 is 0; passing 6 would drop it.
        this(context, attributeSet, 4);
    }

    // Bit 2 of the flags drops the attribute set.
    public ShakeView(Context context, AttributeSet attributeSet, int i) {
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams);
        addOnAttachStateChangeListener(new AttachStateHandler4(this, 0));
    }

    public final void shake() {
        // Keyframes go -4dp, +4dp, -4dp, +4dp and end at 0, so the view settles back where it
        // started after 360 ms at constant speed.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", new float[]{-ViewUtils13.dpToPx(4.0f), ViewUtils13.dpToPx(4.0f), -ViewUtils13.dpToPx(4.0f), ViewUtils13.dpToPx(4.0f), 0.0f});
        animator.setDuration(360L);
        animator.setInterpolator(new LinearInterpolator());
        ViewUtils5.start(animator);
    }
}
