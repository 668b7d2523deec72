/*
 * Runs when the streak Lottie composition is ready. It pushes four bitmaps, read from shared
 * boxes, into the animation's image assets by name. If the view's drawable is a
 * BackgroundDrawable2, it attaches the view as that drawable's callback. It then launches
 * FireAnimCompileJob on an IO-dispatcher scope with the context, entry source, edit parameters,
 * story id, completion function and that drawable.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.story.model.streaks.StoryStreakEnterEditParam;

import kotlin.Unit;

public final class StreakLottieSetupListener implements ResultListener11 {
    public final LottieAnimationView lottieView;
    /**
     * Each box is read only when the composition arrives, so bitmaps stored in it earlier by the
     * avatar callbacks are the ones used.
     */
    public final ValueBox<android.graphics.Bitmap> fireBitmap;
    public final ValueBox<android.graphics.Bitmap> shadowBitmap;
    public final ValueBox<android.graphics.Bitmap> avatar1Bitmap;
    public final ValueBox<android.graphics.Bitmap> avatar2Bitmap;
    public final android.content.Context context;
    public final String enterFrom;
    public final StoryStreakEnterEditParam param;
    public final String storyId;
    public final Function6<android.content.Context, String, StoryStreakEnterEditParam, String, String, Integer, Unit> onComplete;

    public StreakLottieSetupListener(LottieAnimationView lottieView, ValueBox<android.graphics.Bitmap> fireBitmap, ValueBox<android.graphics.Bitmap> shadowBitmap, ValueBox<android.graphics.Bitmap> avatar1Bitmap, ValueBox<android.graphics.Bitmap> avatar2Bitmap, android.content.Context context, String enterFrom, StoryStreakEnterEditParam param, String storyId, Function6<? super android.content.Context, ? super String, ? super StoryStreakEnterEditParam, ? super String, ? super String, ? super Integer, Unit> onComplete) {
        this.lottieView = lottieView;
        this.fireBitmap = fireBitmap;
        this.shadowBitmap = shadowBitmap;
        this.avatar1Bitmap = avatar1Bitmap;
        this.avatar2Bitmap = avatar2Bitmap;
        this.context = context;
        this.enterFrom = enterFrom;
        this.param = param;
        this.storyId = storyId;
        this.onComplete = (Function6<android.content.Context, String, StoryStreakEnterEditParam, String, String, Integer, Unit>) onComplete;
    }

    @Override
    public final void onResult2(LottieComposition2 composition) {
        LottieAnimationView animationView = this.lottieView;
        ValueBox<android.graphics.Bitmap> fire = this.fireBitmap;
        ValueBox<android.graphics.Bitmap> shadow = this.shadowBitmap;
        ValueBox<android.graphics.Bitmap> avatar1 = this.avatar1Bitmap;
        ValueBox<android.graphics.Bitmap> avatar2 = this.avatar2Bitmap;

        // Asset names must match the image names inside the composition, or the replacement does
        // not take effect.
        animationView.updateBitmap("storystreak_fire.png", fire.element);
        animationView.updateBitmap("storystreak_shadow.png", shadow.element);
        animationView.updateBitmap("storystreak_avatar01.png", avatar1.element);
        animationView.updateBitmap("storystreak_avatar02.png", avatar2.element);

        // Any other drawable type leaves background null, and the job then receives null.
        Drawable drawable = this.lottieView.getDrawable();
        BackgroundDrawable2 background = null;
        if (drawable instanceof BackgroundDrawable2) {
            BackgroundDrawable2 bd = (BackgroundDrawable2) drawable;
            background = bd;
            if (bd != null) {
                // Registering the view as callback lets the drawable's invalidations redraw it.
                bd.setCallback(this.lottieView);
            }
        } else {
            background = null;
        }

        // The job runs on the IO dispatcher, off the caller's thread; this method returns without
        // waiting for it.
        CoroutineLauncher6.launch(
                CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher),
                null,
                null,
                new FireAnimCompileJob(this.context, this.enterFrom, background, this.param, this.storyId, this.onComplete, null),
                3
        );
    }
}
