/*
 * Lottie load listener that ignores failures and sets SwipeUpViewModelHolder.isVisible on any
 * status value.
 */
package app.ui;

public final class SetFlagErrorCallback implements LottieLoadListener5 {
    @Override
    public final void onFailure(Throwable th) {
    }

    @Override
    public final void onStatus(int i) {
        SwipeUpViewModelHolder.isVisible = true;
    }
}
