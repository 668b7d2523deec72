/*
 * Passes count updates to the VideoShrinkAbility taken from a ShrinkAbilityHolder at construction,
 * and reports that ability's shrinkable flag. With no ability, count updates are dropped and
 * isShrinkable returns null rather than false.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.shrink.VideoShrinkAbility;

public final class ShrinkAbilityAdapter2 implements OnCountChangedListener {

    public final VideoShrinkAbility ability;

    public ShrinkAbilityAdapter2(ShrinkAbilityHolder holder) {
        this.ability = holder.ability;
    }

    @Override
    public void onCountChanged(int count, int limit) {
        VideoShrinkAbility a = ability;
        if (a != null) {
            a.updateCount(count, limit);
        }
    }

    @Override
    public Boolean isShrinkable() {
        VideoShrinkAbility a = ability;
        if (a != null) {
            return a.getShrinkable();
        }
        return null;
    }
}
