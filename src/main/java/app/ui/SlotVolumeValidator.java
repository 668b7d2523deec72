/*
 * Passes a slot only when its segment volume matches the expected level, 1 times an optional
 * volume_enhance_rate extra, within 0.01.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class SlotVolumeValidator implements SlotValidator {
    
    @Override
    public FunctionHintState validate(NLETrackSlot nLETrackSlot) {
        float f;
        if (nLETrackSlot.getSegment() == null) {
            return ResultFactory.success();
        }
        NLESegment segment = nLETrackSlot.getSegment();
        if (segment != null) {
            float segmentVolume = TimelineQueries.getSegmentVolume(segment);
            Float enhanceRate;
            // A missing extra, or one FloatParser cannot turn into a Float, leaves the rate at
            // 1.0.
            if (!nLETrackSlot.hasExtra("volume_enhance_rate") || (enhanceRate = FloatParser.parseFloat(nLETrackSlot.getExtra("volume_enhance_rate"))) == null) {
                f = 1.0f;
            } else {
                f = enhanceRate.floatValue();
            }
            // Rate 2.0 expects volume 2.0, so volume 1.0 fails; with no extra, volume 1.008
            // passes.
            if (Math.abs(segmentVolume - (1.0f * f)) > 0.01f) {
                return ResultFactory.createResult(null, null, 3);
            }
        }
        return ResultFactory.success();
    }
}
