/*
 * Passes pointer offsets on to the shared VideoShrinkAbility's mp method with a fresh ScaleParams
 * on each call. It does nothing when the holder had no ability.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility;

public final class ShrinkGestureAdapter implements OffsetChangeListener {

    public final VideoShrinkAbility ability;

    public ShrinkGestureAdapter(ShrinkAbilityHolder2 holder) {
        this.ability = holder.ability;
    }

    @Override
    public final void onOffsetChanged(float x, float y) {
        if (ability != null) {
            ability.mp(x, y, new ScaleParams(false, 0, 1023));
        }
    }
}
