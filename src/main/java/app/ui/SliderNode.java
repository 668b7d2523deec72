/*
 * Slider annotation node that wraps the downcast extra UI data in a SliderMore holder and forwards
 * preview refreshes to the native annotation.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationErrorCode;
import com.bytedance.ies.effecteditor.swig.UIAnnotationSlider;
import com.bytedance.ies.effecteditor.swig.UIAnnotationSliderUIMore;

public final class SliderNode extends AnnotationNode<SliderHolder, UIAnnotationSlider> {
    public SliderNode(UIAnnotationSlider data, AnnotationManager self) {
        super(data, self);
        // With null data the holder stays null.
        if (data == null) {
            return;
        }
        holder = new SliderMore(UIAnnotationSliderUIMore.dynamicCast(data.getUIMore()));

    }

    @Override
    final public UIAnnotationErrorCode refreshPreview() {
        UIAnnotationErrorCode error;
        // Missing native data is reported as the NullPtr code rather than raising an exception.
        if (base == null) {
            error = UIAnnotationErrorCode.UIAnnotationErrorCode_NullPtr;
        } else {
            error = base.refreshAnnotationPreview();
        }
        return error;
    }

}
