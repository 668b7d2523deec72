/*
 * Tick listener that drives a CountdownStickerHolder. On start it tells the holder's listener the
 * countdown finished, but only while a sticker is set and not ended. It then sets the remaining
 * time to zero and shows the ended state. On each delayed tick it updates the remaining time, and
 * once the delay is within the holder's interval it plays a short scale bounce on the title.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class ScaleBounceCommand implements CountdownTickListener2 {
    public final CountdownStickerHolder target;

    public ScaleBounceCommand(CountdownStickerHolder target) {
        this.target = target;
    }

    @Override
    public void start() {
        if (target.currentSticker != null && !target.hasEnded()) {
            BaseStickerView2 callback = target.listener;
            if (callback != null) {
                ((AnimationCallback11) callback).onCountdownFinished();
            }
        }
        CountdownStickerHolder.updateRemaining(target, 0L);
        target.showEnded();
    }

    @Override
    public void startDelayed(long delay) {
        CountdownStickerHolder.updateRemaining(target, delay);
        if (delay <= target.interval) {
            // The title scales from 1.2 back to 1.0 on both axes together over 250 ms.
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(target.titleView, View.SCALE_X, new float[]{1.2f, 1.0f});
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(target.titleView, View.SCALE_Y, new float[]{1.2f, 1.0f});
            AnimatorSet animSet = new AnimatorSet();
            animSet.addListener(new ScaleBounceListener());
            animSet.setDuration(250);
            animSet.setInterpolator(new BezierInterpolator2(0.35, 0.0, 0.0, 1.0));
            animSet.playTogether(anim1, anim2);
            animSet.start();
        }
    }
}
