/*
 * Passes count changes and shrink queries on to a VideoShrinkAbility that may be null.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility;

public final class ShrinkAbilityAdapter implements OnCountChangedListener {
    public final VideoShrinkAbility ability;

    public ShrinkAbilityAdapter(VideoShrinkAbility videoShrinkAbility) {
        this.ability = videoShrinkAbility;
    }

    @Override
    public final void onCountChanged(int first, int second) {
        VideoShrinkAbility videoShrinkAbility = this.ability;
        // With no ability, count changes are dropped without any error.
        if (videoShrinkAbility != null) {
            videoShrinkAbility.updateShrink(first, second);
        }
    }

    @Override
    public final Boolean isShrunk() {
        VideoShrinkAbility videoShrinkAbility = this.ability;
        if (videoShrinkAbility != null) {
            return videoShrinkAbility.isShrunk();
        }
        // With no ability this returns null rather than false, so callers must handle a null
        // result as well as a false one.
        return null;
    }
}
