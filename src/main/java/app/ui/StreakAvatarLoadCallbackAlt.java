/*
 * Bitmap-load callback matching the other streak avatar callback, except where its box goes in the
 * launcher call. A loaded image, or the default image on failure, is scaled to 216x216, processed
 * and stored in a shared box. The editor launch then follows, with that box passed sixth, after
 * both avatar boxes.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.model.streaks.StoryStreakEnterEditParam;

import kotlin.Unit;

public final class StreakAvatarLoadCallbackAlt extends BitmapLoadCallback {
    /**
     * Holder written by this callback and read by the launcher after the call.
     */
    public final ValueBox<android.graphics.Bitmap> bitmapHolder;
    public final IntHolder counter;
    public final LottieAnimationView lottieView;
    public final ValueBox<android.graphics.Bitmap> shadowBitmap;
    public final ValueBox<android.graphics.Bitmap> avatar1Bitmap;
    public final ValueBox<android.graphics.Bitmap> avatar2Bitmap;
    public final android.content.Context context;
    public final String enterFrom;
    public final StoryStreakEnterEditParam param;
    public final String storyId;
    public final Function6<android.content.Context, String, StoryStreakEnterEditParam, String, String, Integer, Unit> onComplete;
    /**
     * Image substituted on load failure; onFailed needs it to be non-null.
     */
    public final android.graphics.Bitmap defaultBitmap;

    public StreakAvatarLoadCallbackAlt(ValueBox bitmapHolder, IntHolder counter, LottieAnimationView lottieView, ValueBox shadowBitmap, ValueBox avatar1Bitmap, ValueBox avatar2Bitmap, android.content.Context context, String enterFrom, StoryStreakEnterEditParam param, String storyId, StreakEditorLaunchAction onComplete, android.graphics.Bitmap bitmap) {
        super();
        this.bitmapHolder = bitmapHolder;
        this.counter = counter;
        this.lottieView = lottieView;
        this.shadowBitmap = shadowBitmap;
        this.avatar1Bitmap = avatar1Bitmap;
        this.avatar2Bitmap = avatar2Bitmap;
        this.context = context;
        this.enterFrom = enterFrom;
        this.param = param;
        this.storyId = storyId;
        this.onComplete = onComplete;
        this.defaultBitmap = bitmap;
    }

    /**
     * Success and failure both finish with the same launcher call.
     */
    @Override
    public final void onImageLoaded(android.graphics.Bitmap bitmap) {
        // When the loader reports a null bitmap, the box keeps whatever it held before.
        if (bitmap != null) {
            // Resizes with filtering to 216x216, then processes the result, before storing it.
            this.bitmapHolder.element = ViewEffectUtils.processBitmap(bitmap.createScaledBitmap(bitmap, 216, 216, true));
        }
        // The written box is passed after the second avatar box here, sixth in the argument list,
        // which sets this class apart from the fifth-position variant.
        StoryStreakLauncher.launchEditorWithAvatars(
                this.counter,
                this.lottieView,
                this.shadowBitmap,
                this.avatar1Bitmap,
                this.avatar2Bitmap,
                this.bitmapHolder,
                this.context,
                this.enterFrom,
                this.param,
                this.storyId,
                this.onComplete
        );
    }

    /**
     * Ignores the error and falls back to the processed, scaled default bitmap, so launching
     * proceeds.
     */
    @Override
    public final void onFailed(Throwable error) {
        this.bitmapHolder.element = ViewEffectUtils.processBitmap(this.defaultBitmap.createScaledBitmap(this.defaultBitmap, 216, 216, true));
        StoryStreakLauncher.launchEditorWithAvatars(
                this.counter,
                this.lottieView,
                this.shadowBitmap,
                this.avatar1Bitmap,
                this.avatar2Bitmap,
                this.bitmapHolder,
                this.context,
                this.enterFrom,
                this.param,
                this.storyId,
                this.onComplete
        );
    }
}
