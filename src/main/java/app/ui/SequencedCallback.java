/*
 * Completion hook used on the draw path: it hides and resets the animation view, then runs the
 * chained ResultPanelHideCallback if it is non-null.
 */
package app.ui;

public final class SequencedCallback implements CompletionCallback {
    public final LottieView animView;
    public final CompletionCallback nextCallback;

    public SequencedCallback(LottieView lottieAnimationView, ResultPanelHideCallback resultPanelHideCallback) {
        this.animView = lottieAnimationView;
        this.nextCallback = resultPanelHideCallback;
    }

    @Override // app.ui.CompletionCallback
    public final void run() {
        // Clearing the view first means the result panel is told to hide only after the draw
        // animation is gone.
        LiveUtilsKt.setGone(this.animView);
        TakeStageViewUtils.resetLottieAnimation(this.animView);
        CompletionCallback next = this.nextCallback;
        if (next != null) {
            next.run();
        }
    }
}
