/*
 * Applies offset changes as shrink scales on the VideoShrinkAbility read from a
 * ShrinkAbilityHolder. onOffsetChanged and applyScale do the same work; each call builds fresh
 * fixed ScaleParams, and a null ability makes both no-ops.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility;

public final class ShrinkAbilityScaler implements OffsetChangeListener {

    public final VideoShrinkAbility ability;

    public ShrinkAbilityScaler(ShrinkAbilityHolder holder) {
        this.ability = holder.ability;
    }

    @Override
    public void onOffsetChanged(float xScale, float yScale) {
        applyScale(xScale, yScale);
    }

    public void applyScale(float xScale, float yScale) {
        VideoShrinkAbility a = ability;
        if (a != null) {
            a.applyShrink(xScale, yScale, new ScaleParams(false, 0, 1023));
        }
    }
}
