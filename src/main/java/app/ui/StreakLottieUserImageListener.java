/*
 * When the Lottie composition loads, it shows the view and swaps in the user image if one was
 * given. It loops forever only when both autoStart and loop are set; otherwise it plays once. It
 * then unregisters itself, so a later composition load does not run it again.
 */
package app.ui;

public final class StreakLottieUserImageListener implements ResultListener11 {
    public final LottieAnimationView lottieView;
    public final android.graphics.Bitmap userImage;
    public final boolean autoStart;
    public final boolean loop;

    public StreakLottieUserImageListener(LottieAnimationView lottieView, android.graphics.Bitmap bitmap, boolean autoStart, boolean loop) {
        this.lottieView = lottieView;
        this.userImage = bitmap;
        this.autoStart = autoStart;
        this.loop = loop;
    }

    @Override
    public final void onResult2(LottieComposition2 composition) {
        LiveUtilsKt.setVisible(this.lottieView);
        android.graphics.Bitmap bitmap = this.userImage;
        if (bitmap != null) {
            this.lottieView.updateBitmap("user_Image.png", bitmap);
        }
        if (this.autoStart && this.loop) {
            // A repeat count of -1 repeats indefinitely; 0 plays the animation a single time.
            this.lottieView.setRepeatCount(-1);
        } else {
            this.lottieView.setRepeatCount(0);
        }
        // Removing itself here keeps this setup to one run per registration.
        this.lottieView.removeLottieOnCompositionLoadedListener(this);
    }
}
