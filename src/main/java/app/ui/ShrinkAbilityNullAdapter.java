/*
 * Passes count changes on to a VideoShrinkAbility that may be null, but reports the shrink state
 * as null even when an ability is held.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility;

public final class ShrinkAbilityNullAdapter implements OnCountChangedListener {
    public final VideoShrinkAbility ability;

    public ShrinkAbilityNullAdapter(VideoShrinkAbility videoShrinkAbility) {
        this.ability = videoShrinkAbility;
    }

    @Override
    public final void onCountChanged(int first, int second) {
        VideoShrinkAbility videoShrinkAbility = this.ability;
        if (videoShrinkAbility != null) {
            videoShrinkAbility.updateShrink(first, second);
        }
    }

    /**
     * Returns null even when an ability is present, so this adapter never gives a real shrink
     * state.
     */
    @Override
    public final Boolean isShrunk() {
        return null;
    }
}
