/*
 * Supplies fixed animation resources to a bridge module. Enter puts R.anim.ex first with zero
 * second, and exit puts zero first with R.anim.al second.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SparkAnimationProvider implements BridgeModule {
    @Override
    public final AnimRes getEnterAnimation() {
        return new AnimRes(R.anim.ex, 0);
    }

    @Override
    public final AnimRes getExitAnimation() {
        return new AnimRes(0, R.anim.al);
    }

    @Override
    public final void release() {
        // no-op
    }
}
