/*
 * On every apply-status change for the STICKER ability, forwards to the sticker finish-setting
 * condition a room effect parsed from the attached task's status, with RoomEffect("", null) as the
 * default.
 */
package app.ui;

import com.bytedance.android.live.effect.playcondition.StickerFinishSettingCondition;
import com.bytedance.android.livesdk.model.RoomEffect;

public final class StickerFinishSettingListener
implements InteractionStatusListener {

    public final StickerFinishSettingCondition condition;

    public StickerFinishSettingListener(StickerFinishSettingCondition finishSettingCondition) {
        this.condition = finishSettingCondition;
    }
    /**
     * Assigned externally and may be null, in which case the parser receives a null string.
     */
    public PlaybookTask effect;

    @Override
    public final void onApplyStatusChange(AbilityType2 abilityType, ApplyStatus2 applyStatus) {
        // Only the ability type is checked, and unlike the prop listener there is no active-state
        // test.
        if (abilityType != AbilityType2.STICKER) {
        } else {
            PlaybookTask localEffect = this.effect;
            String json = localEffect != null ? localEffect.status : null;
            RoomEffect parsedEffect =
                PlaybookUtils3.parseOrDefault(RoomEffect.class, json, new RoomEffect("", null));
            condition.isConfigApplying(parsedEffect);
        }
    }

    @Override
    public final void onStatusChange(AbilityType2 ability, ApplyStatus2 status) {
    }
}
