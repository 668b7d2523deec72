/*
 * Immutable box for one VideoShrinkAbility, which the adapter and scaler read at construction and
 * null-check before use.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility;

public final class ShrinkAbilityHolder {

    public final VideoShrinkAbility ability;

    public ShrinkAbilityHolder(VideoShrinkAbility ability) {
        this.ability = ability;
    }
}
