/*
 * Status listener that refreshes the given SoundEffectsEntity when the sound-effects ability
 * changes and the broadcast service reports that ability as APPLYING; resets are ignored.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.effect.playentity.SoundEffectsEntity;

public final class SoundEffectsEntityListener implements InteractionStatusListener {
    public final SoundEffectsEntity entity;

    @Override
    public void onStatusReset(AbilityType2 abilityType, ApplyStatus2 applyStatus) {
    }

    public SoundEffectsEntityListener(SoundEffectsEntity soundEffectsEntity) {
        this.entity = soundEffectsEntity;
    }

    @Override
    public void onStatusChange(AbilityType2 abilityType, ApplyStatus2 applyStatus) {
        if (abilityType == AbilityType2.SOUND_EFFECTS) {
            // The check reads the service's current status for the ability rather than the
            // applyStatus argument, so the refresh follows whatever the service holds at call
            // time.
            if (ServiceLocator26.getService(IBroadcastService.class).getHostToolsCurrentStatus(
                    abilityType).status == ApplyStatus2.APPLYING) {
                this.entity.refresh();
            }
        }
    }
}
