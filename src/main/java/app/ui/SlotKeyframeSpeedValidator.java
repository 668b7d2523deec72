/*
 * Validator that passes a track slot only when its opacity stays at 1 within a 0.005 tolerance,
 * checking first the slot's own alpha and then the values of its first Alpha keyframe; any
 * deviation yields the result built with 3.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLECommonKeyframe;
import com.bytedance.ies.nle.editor_jni.NLEKeyframe;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

public final class SlotKeyframeSpeedValidator implements SlotValidator {
    
    // Flags the slot when its alpha, or any value of its alpha keyframe, is not fully opaque.
    @Override
    public FunctionHintState validate(NLETrackSlot nLETrackSlot) {
        // A slot alpha of 0.996 differs by 0.004 and continues here; 0.99 differs by 0.01 and
        // falls to the failing result at the end.
        if (!(Math.abs(TimelineQueries.getSlotAlphaValue(nLETrackSlot) - 1.0f) > 0.005f)) {
            Iterator<NLEKeyframe> it = nLETrackSlot.getKeyframes().iterator();
            Object obj = null;
            while (true) {
                // Only the first keyframe of type Alpha is used; any later ones are ignored.
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((NLEKeyframe) next).getType() == EffectType7.Alpha) {
                    obj = next;
                    break;
                }
            }
            NLEKeyframe nLEKeyframe = (NLEKeyframe) obj;
            // No Alpha keyframe, or one whose common keyframes hold no values, passes.
            if (nLEKeyframe != null) {
                AbstractList<NLECommonKeyframe> commonKeyframes = nLEKeyframe.getCommonKeyframes();
                ArrayList arrayList = new ArrayList();
                for (NLECommonKeyframe nLECommonKeyframe : commonKeyframes) {
                    CollectionUtils.addAll(nLECommonKeyframe.getValues(), arrayList);
                }
                if (!arrayList.isEmpty()) {
                    Iterator it2 = arrayList.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            return ResultFactory.success();
                        }
                        Double d = (Double) it2.next();
                        // Each value is cast to float before the same 0.005 test, so a single
                        // value of 0.5 fails the slot.
                        if (Math.abs(((float) d.doubleValue()) - 1.0f) > 0.005f) {
                            return ResultFactory.createResult(null, null, 3);
                        }
                    }
                }
            }
            return ResultFactory.success();
        }
        return ResultFactory.createResult(null, null, 3);
    }
}
