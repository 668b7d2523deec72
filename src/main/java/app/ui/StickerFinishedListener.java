/*
 * Signals the sticker-finished condition for STICKER apply-status changes whose status is anything
 * other than APPLYING: it logs a match and reports true to the condition's callback when one is
 * set.
 */
package app.ui;

import com.bytedance.android.live.effect.playcondition.StickerFinishedCondition;

public final class StickerFinishedListener
implements InteractionStatusListener {

    public final StickerFinishedCondition condition;

    public StickerFinishedListener(StickerFinishedCondition stickerFinishedCondition) {
        this.condition = stickerFinishedCondition;
    }
    @Override
    public final void onStatusChange(AbilityType2 ability, ApplyStatus2 status) {
    }

    @Override
    public final void onApplyStatusChange(AbilityType2 abilityType, ApplyStatus2 applyStatus) {
        // Any status other than APPLYING counts, which is the exact opposite of the ongoing
        // listener's test.
        if (abilityType == AbilityType2.STICKER &&
                applyStatus != ApplyStatus2.APPLYING) {
            condition.logConditionMatch("onApplyStatusChange");
            // Read once into a local so the null check and the call use the same reference.
            ConditionCallback localCallback = condition.callback;
            if (localCallback != null) {
                localCallback.onResult(true);
            }
        }
    }
}
