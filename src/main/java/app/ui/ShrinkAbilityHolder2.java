/*
 * Wraps a VideoShrinkAbility, possibly null, so the shrink adapters can share one instance.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility;

public final class ShrinkAbilityHolder2 {

    public final VideoShrinkAbility ability;

    public ShrinkAbilityHolder2(VideoShrinkAbility ability) {
        this.ability = ability;
    }
}
