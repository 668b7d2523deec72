/*
 * Applies performance-scene decisions to a LikeTapLayout's removeTapToHead flag: value 0 clears
 * it, and any other value takes the downgrade setting's isRemoveTapLikeToHeadAnimator result; the
 * decision value must be a Number.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.other.LiveLikeAnimationDowngradeSetting;

public final class SecondaryDowngradeListener implements DecisionHandler {
    public final LikeTapLayout view;

    public SecondaryDowngradeListener(LikeTapLayout likeTapLayout) {
        this.view = likeTapLayout;
    }

    @Override
    public final void handle(SceneRequest sceneRequest) {
        if (((Number) sceneRequest.value).intValue() == 0) {
            this.view.removeTapToHead = false;
        } else {
            this.view.removeTapToHead = LiveLikeAnimationDowngradeSetting.INSTANCE.isRemoveTapLikeToHeadAnimator();
        }
    }
}
