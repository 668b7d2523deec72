/*
 * Signals the sticker-ongoing condition when a STICKER apply-status change carries APPLYING: it
 * logs a match and reports true to the condition's callback if one is set.
 */
package app.ui;

import com.bytedance.android.live.effect.playcondition.StickerOngoingCondition;

public final class StickerOngoingListener
implements InteractionStatusListener {

    public final StickerOngoingCondition condition;

    public StickerOngoingListener(StickerOngoingCondition ongoingCondition) {
        this.condition = ongoingCondition;
    }
    @Override
    public final void onStatusChange(AbilityType2 ability, ApplyStatus2 status) {
    }

    @Override
    public final void onApplyStatusChange(AbilityType2 abilityType, ApplyStatus2 applyStatus) {
        // Only APPLYING matches, so finished and ongoing listeners never both fire for one change.
        if (abilityType == AbilityType2.STICKER &&
                applyStatus == ApplyStatus2.APPLYING) {
            condition.logConditionMatch("onApplyStatusChange");
            // Copied to a local so the null check and the call see the same callback.
            ConditionCallback localCallback = condition.callback;
            if (localCallback != null) {
                localCallback.onResult(true);
            }
        }
    }
}
