/*
 * Implements SlotValidator: active, with no text or progress, when the slot's audio_stick_points
 * string is non-empty; inactive when it is null or empty.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class StickPointChecker implements SlotValidator {
    @Override
    public final FunctionHintState validate(NLETrackSlot slot) {
        String stickPoints = TrackUtils.getSafeStringExtra(slot, "audio_stick_points", "");
        if (stickPoints == null || stickPoints.length() <= 0) {
            return ResultFactory.createInactive();
        }
        return ResultFactory.createResult(null, null, 3);
    }
}
