/*
 * Returns a result carrying 3 when the slot has a nonzero rotation, and an empty result otherwise.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class RotationChecker implements SlotValidator {
    
    @Override
    public FunctionHintState validate(NLETrackSlot slot) {
        if (slot.hasRotation() && slot.getRotation() != 0.0f) {
            return ResultFactory.createResult(null, null, 3);
        }
        return ResultFactory.createEmpty();
    }
}
