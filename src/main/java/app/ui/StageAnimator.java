/*
 * Runs the stage visuals: fadeView animates alpha over 200 ms, playLottie moves the shown
 * animation to a new view and loads a file into it, and applyRankIcon loads and sizes a rank
 * image. The two fields track the single owned animator and animation view, so each new call
 * replaces the old one.
 */
package app.ui;

import app.anim.FadeAnimatorListener;
import app.anim.TagAnimatorListener;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

public final class StageAnimator {
    public static final int DEFAULT_FLAGS = 0;
    public LottieView animView;
    public ValueAnimator animator;

    public final void fadeView(View animView, boolean fadeIn, CompletionCallback onComplete) {
        // Cancelling first keeps only one fade alive, so starting a fade-out cuts short a fade-in
        // that has not finished.
        ValueAnimator previous = this.animator;
        if (previous != null) {
            TakeStageViewUtils.cancelAnimatorSet(previous);
        }
        // When fadeIn is true, alpha animates from 0 to 1; when false, from 1 to 0, on whatever
        // view is passed.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(animView, "alpha", fadeIn ? 0.0f : 1.0f, fadeIn ? 1.0f : 0.0f);
        this.animator = objectAnimatorOfFloat;
        if (objectAnimatorOfFloat != null) {
            objectAnimatorOfFloat.addListener(new FadeAnimatorListener(animView, fadeIn, onComplete, 1));
        }
        ValueAnimator timed = this.animator;
        if (timed != null) {
            timed.setDuration(200L);
        }
        ValueAnimator toStart = this.animator;
        if (toStart != null) {
            toStart.start();
        }
    }

    public final void playLottie(LottieView lottieView, String lottieFileName, int repeatType, CompletionCallback onCompleteCallback) {
        if (lottieView == null) {
            return;
        }
        // The old view is reset and hidden before the field moves, so only one stage animation
        // shows at a time.
        TakeStageViewUtils.resetLottieAnimation(this.animView);
        LiveUtilsKt.setGone(this.animView);
        this.animView = lottieView;
        TakeStageViewUtils.resetLottieAnimation(lottieView);
        LiveUtilsKt.setVisible(lottieView);
        lottieView.setRepeatCount(repeatType);
        lottieView.addAnimatorListener(new TagAnimatorListener(onCompleteCallback, 57));
        LiveImageLoader.loadLottieAnimation(lottieView, "tiktok_live_interaction_demand_9", lottieFileName, "images", true, null, null, 224);
    }

    /**
     * Ranks 1 to 4 pick an icon and a width factor over a 45 dp height, while other ranks load an
     * empty file name and keep width -2. For example, if 45 dp is 135 px, rank 2 gives width
     * (int)(135 × 1.645) = 222.
     */
    public static void applyRankIcon(long rank, View imgView) {
        int width = -2;
        LiveImageLoader.loadImage(imgView, "tiktok_live_interaction_demand_1", rank == 1 ? "ttlive_icon_take_stage_animation_1st.png" : rank == 2 ? "ttlive_icon_take_stage_animation_2nd.png" : rank == 3 ? "ttlive_icon_take_stage_animation_3rd.png" : rank == 4 ? "ttlive_icon_take_stage_animation_4th.png" : "", ImageView.ScaleType.FIT_XY);
        int size = DimenUtils.dpToPx(45);
        if (imgView != null) {
            if (rank == 1) {
                width = (int) (size * 2.83d);
            } else if (rank == 2) {
                width = (int) (size * 1.645d);
            } else if (rank == 3) {
                width = (int) (size * 1.548d);
            } else if (rank == 4) {
                width = (int) (size * 1.483d);
            }
            LiveUtilsKt.setSize(width, size, imgView);
        }
    }
}
