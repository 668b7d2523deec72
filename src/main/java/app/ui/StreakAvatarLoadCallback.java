/*
 * Bitmap-load callback for the streak editor. It turns the loaded image, or a default image on
 * failure, into a processed 216x216 bitmap and stores it in a shared box. It then calls
 * launchEditorWithAvatars with every shared box and parameter. The box it writes is passed in the
 * fifth position, between the first and second avatar boxes.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.model.streaks.StoryStreakEnterEditParam;

import kotlin.Unit;

public final class StreakAvatarLoadCallback extends BitmapLoadCallback {
    /**
     * A mutable holder shared with the launcher, which reads the bitmap written here.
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
     * Fallback image used only when loading fails; it must be non-null for onFailed.
     */
    public final android.graphics.Bitmap defaultBitmap;

    public StreakAvatarLoadCallback(ValueBox bitmapHolder, IntHolder counter, LottieAnimationView lottieView, ValueBox shadowBitmap, ValueBox avatar1Bitmap, ValueBox avatar2Bitmap, android.content.Context context, String enterFrom, StoryStreakEnterEditParam param, String storyId, StreakEditorLaunchAction onComplete, android.graphics.Bitmap bitmap) {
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
     * Both outcomes end in the same launcher call, so the editor is reached whether or not the
     * image loaded.
     */
    @Override
    public final void onImageLoaded(android.graphics.Bitmap bitmap) {
        // A null bitmap leaves the box with its previous value, but the launcher is still called.
        if (bitmap != null) {
            // Scales to 216x216 with filtering, then applies the processing step, before other
            // code sees the result.
            this.bitmapHolder.element = ViewEffectUtils.processBitmap(bitmap.createScaledBitmap(bitmap, 216, 216, true));
        }
        // The written box goes fifth, after the first avatar box; the other callback variant
        // passes it sixth instead.
        StoryStreakLauncher.launchEditorWithAvatars(
                this.counter,
                this.lottieView,
                this.shadowBitmap,
                this.avatar1Bitmap,
                this.bitmapHolder,
                this.avatar2Bitmap,
                this.context,
                this.enterFrom,
                this.param,
                this.storyId,
                this.onComplete
        );
    }

    /**
     * The error is ignored; the default bitmap goes through the same 216x216 scaling and
     * processing, so the editor still gets an image.
     */
    @Override
    public final void onFailed(Throwable error) {
        this.bitmapHolder.element = ViewEffectUtils.processBitmap(this.defaultBitmap.createScaledBitmap(this.defaultBitmap, 216, 216, true));
        StoryStreakLauncher.launchEditorWithAvatars(
                this.counter,
                this.lottieView,
                this.shadowBitmap,
                this.avatar1Bitmap,
                this.bitmapHolder,
                this.avatar2Bitmap,
                this.context,
                this.enterFrom,
                this.param,
                this.storyId,
                this.onComplete
        );
    }
}
