/*
 * Supplies bounding boxes for a template slot and its sub-slots, and resolves lookup keys.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLERectF;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public interface TemplateBoundingBoxProvider {
    NLERectF getSubBoundingBox(NLETrackSlot slot, NLETrackSlot subSlot);

    NLERectF getTemplateBoundingBox(NLETrackSlot slot);

    String resolveKey(String key);
}
