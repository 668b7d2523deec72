/*
 * Runs a two-stage scale animation on a sticker image. This method shrinks the image to zero over
 * 150 ms, and the attached listener then runs the callback and grows the image to the target
 * scale. When disableInsertStickerAnimation() returns true, the target scale is set at once and
 * the callback runs.
 */
package app.ui;

import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams;

import kotlin.jvm.functions.Function0;

public final class StickerInsertAnimator {
    /**
     * Set to true by the listener when the shrink stage starts.
     */
    public static boolean insertAnimating;

    /**
     * The int is a mask of defaulted arguments; for example, mask 4 ignores f and uses scale 1.0.
     */
    public static void animateStickerInsert(ImageView imageView, float f, Function0 function0, int i) {
        // Bit 4 of the mask selects the default target scale
        if ((i & 4) != 0) {
            f = 1.0f;
        }
        if (LiveHostAutoAdaptiveParams.disableInsertStickerAnimation()) {
            if (imageView != null) {
                ViewUtils5.setScaleX(imageView, f);
                ViewUtils5.setScaleY(imageView, f);
            }
            // In this branch the callback runs even when imageView is null. In the animated
            // branch, a null view or a null animator means it never runs.
            function0.invoke();
            return;
        }
        if (imageView != null) {
            ViewPropertyAnimator animate = imageView.animate();
            if (animate != null) {
                animate.scaleX(0.0f);
                animate.scaleY(0.0f);
                animate.setDuration(150L);
                animate.setStartDelay(0L);
                animate.setInterpolator(new DecelerateInterpolator(1.5f));
                // The listener receives the same animator so it can chain the grow stage on it
                // after the shrink ends.
                animate.setListener(new StickerInsertAnimatorListener(function0, animate, f));
                animate.start();
            }
        }
    }
}
