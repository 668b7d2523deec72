/*
 * While the sticker entity is active, hands it the attached task, converted to a shared effect, on
 * each apply-status change for the EFFECTS ability.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.StickerEffectEntity;

public final class StickerEffectListener2
implements InteractionStatusListener {

    public final StickerEffectEntity entity;

    public StickerEffectListener2(StickerEffectEntity effectEntity) {
        this.entity = effectEntity;
    }
    /**
     * Assigned externally; while it is null, matching changes are dropped.
     */
    public PlaybookTask effect;

    @Override
    public final void onApplyStatusChange(AbilityType2 abilityType, ApplyStatus2 applyStatus) {
        // Other abilities and an inactive entity reach empty branches and are ignored.
        if (abilityType != AbilityType2.EFFECTS) {
        } else if (!entity.isActive()) {
        } else {
            PlaybookTask localEffect = this.effect;
            if (localEffect != null) {
                entity.isEffectApplying(SharedEffectParser.toSharedEffect(localEffect));
            }
        }
    }

    @Override
    public final void onStatusChange(AbilityType2 ability, ApplyStatus2 status) {
    }
}
