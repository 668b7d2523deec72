/*
 * Supplies fixed enter and exit animation resource pairs, each with 0 in one slot; release has
 * nothing to free.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SparkPageAnimation implements BridgeModule {
    @Override
    public final AnimRes getEnterAnimation() {
        return new AnimRes(R.anim.aj, 0);
    }

    @Override
    public final AnimRes getExitAnimation() {
        return new AnimRes(0, R.anim.al);
    }

    @Override
    public final void release() {
    }
}
