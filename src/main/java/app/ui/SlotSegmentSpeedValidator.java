/*
 * Passes a slot with no segment, and otherwise fails it when the segment volume strays from 1 by
 * more than 0.01.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class SlotSegmentSpeedValidator implements SlotValidator {
    
    @Override
    public FunctionHintState validate(NLETrackSlot nLETrackSlot) {
        if (nLETrackSlot.getSegment() == null) {
            return ResultFactory.success();
        }
        NLESegment segment = nLETrackSlot.getSegment();
        // Volume 1.005 passes and 1.02 fails; the repeated null test covers getSegment returning
        // null on this second call.
        if (segment != null && Math.abs(TimelineQueries.getSegmentVolume(segment) - 1.0f) > 0.01f) {
            return ResultFactory.createResult(null, null, 3);
        }
        return ResultFactory.success();
    }
}
