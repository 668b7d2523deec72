/*
 * Logs whether a Lottie load succeeded, for example "showLottie load success:true", under the
 * animation component tag.
 */
package app.ui;

public final class ShowLottieLoadListener implements LottieAnimationListener {
    @Override
    public final void onFinish(final boolean b) {
        Logger.info("MvpAnimationComponent", StringBuilderUtils.build(StringBuilderUtils.obtain().append("showLottie load success:").append(b)));
    }
}
