/*
 * Bridges dimension changes and a shrinkable query to the shared VideoShrinkAbility. Without an
 * ability, isShrinkable returns null rather than false and onCountChanged does nothing. Otherwise
 * the calls go to rw0 and e1.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility;

public final class ShrinkSizeAdapter implements OnCountChangedListener {

    public final VideoShrinkAbility ability;

    public ShrinkSizeAdapter(ShrinkAbilityHolder2 holder) {
        this.ability = holder.ability;
    }

    @Override
    public final Boolean isShrinkable() {
        return ability != null ? ability.rw0() : null;
    }

    @Override
    public final void onCountChanged(int width, int height) {
        if (ability != null) {
            ability.e1(width, height);
        }
    }
}
