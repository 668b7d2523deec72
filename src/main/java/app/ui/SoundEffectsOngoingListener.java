/*
 * Status listener that marks the wrapped SoundEffectsOngoingCondition as met. When the
 * sound-effects ability changes and the broadcast service's current status for it is APPLYING, it
 * logs the match and reports true to the condition's callback. Resets are ignored.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.effect.playcondition.SoundEffectsOngoingCondition;

public final class SoundEffectsOngoingListener implements InteractionStatusListener {
    public final SoundEffectsOngoingCondition condition;

    @Override
    public void onStatusReset(AbilityType2 abilityType, ApplyStatus2 applyStatus) {
    }

    public SoundEffectsOngoingListener(SoundEffectsOngoingCondition soundEffectsOngoingCondition) {
        this.condition = soundEffectsOngoingCondition;
    }

    @Override
    public void onStatusChange(AbilityType2 abilityType, ApplyStatus2 applyStatus) {
        SoundEffectsOngoingCondition soundEffectsOngoingCondition;
        // The test uses the service's status at call time, not the applyStatus argument passed to
        // the listener.
        if (abilityType == AbilityType2.SOUND_EFFECTS && ServiceLocator26.getService(
                IBroadcastService.class).getHostToolsCurrentStatus(abilityType).status == ApplyStatus2.APPLYING) {
            soundEffectsOngoingCondition = this.condition;
            soundEffectsOngoingCondition.logConditionMatch("onApplyStatusChange");
            // The callback is read at call time and may be null, in which case only the log entry
            // is written; this listener never reports false.
            ConditionCallback conditionCallback = soundEffectsOngoingCondition.callback;
            if (conditionCallback != null) {
                conditionCallback.onResult(true);
            }
        }
    }
}
