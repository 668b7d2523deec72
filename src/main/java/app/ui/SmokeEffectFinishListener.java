/*
 * Finish callback for a match item's smoke effect animation. On success it finds the item ability
 * in the assem's scope and applies the captured muted flag to the current battleId. On failure it
 * sets a failure text key on that battleId instead. In both cases battleId is then replaced with a
 * new empty UUID, so a later callback addresses that empty id rather than the old one.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.smokeanim.MatchItemSmokeEffectAssem;

public final class SmokeEffectFinishListener implements FinishCallback6 {
    public final MatchItemSmokeEffectAssem assem;
    public final boolean muted;

    @Override
    public final void onFinish(boolean success) {
        if (success) {
            final MatchItemSmokeEffectAssem assem = this.assem;
            final SearchTreeEntry scope = AbilityRegistry.getScope(assem);
            if (scope != null) {
                final IMatchItemAbility use = AbilityRegistry.use(scope, IMatchItemAbility.class, (String)null);
                if (use != null) {
                    use.setItemMuted(assem.battleId, this.muted);
                }
            }
        }
        else {
            final IMatchItemAbility use2 = AbilityRegistry.use(AbilityRegistry.getScope(this.assem), IMatchItemAbility.class, (String)null);
            if (use2 != null) {
                use2.setItemText(this.assem.battleId, "load_gecko_animation_failed");
            }
        }
        this.assem.battleId = UuidGenerator.createEmptyUuid();
    }

    public SmokeEffectFinishListener(final MatchItemSmokeEffectAssem assem, final boolean muted) {
        this.assem = assem;
        this.muted = muted;
    }
}
