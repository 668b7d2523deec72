/*
 * Fails any slot for which TimelineQueries finds an audio Sami filter, and passes all others.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class SlotTransitionValidator implements SlotValidator {
    
    @Override
    public FunctionHintState validate(NLETrackSlot nLETrackSlot) {
        if (TimelineQueries.findAudioSamiFilter(nLETrackSlot) != null) {
            return ResultFactory.createResult(null, null, 3);
        }
        return ResultFactory.success();
    }
}
