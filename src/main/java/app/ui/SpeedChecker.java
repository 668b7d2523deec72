/*
 * Implements SlotValidator: a slot whose LJIJJLI value is non-null is active when TrackUtils
 * reports audio content or its audio speed differs from 1; otherwise it is inactive.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class SpeedChecker implements SlotValidator {
    @Override
    public final FunctionHintState validate(NLETrackSlot slot) {
        if (slot.LJIJJLI() == null) {
            return ResultFactory.createInactive();
        }

        NLESegmentAudio audio = NLESegmentVideo.LJJIIZ(slot.LJIJJLI());
        boolean hasAudio = TrackUtils.hasAudioContent(slot);
        // Audio content makes the slot active whatever its speed.
        if (hasAudio) {
            return ResultFactory.createResult(null, null, 3);
        }

        boolean speedChanged = false;
        if (audio != null) {
            // Speed counts as changed only beyond a 0.01 tolerance, so 1.005 stays inactive while
            // 1.5 is active.
            float speedDiff = Math.abs(audio.getSpeed() - 1.0F);
            speedChanged = speedDiff > 0.01F;
        }

        if (speedChanged) {
            return ResultFactory.createResult(null, null, 3);
        }
        return ResultFactory.createInactive();
    }
}
