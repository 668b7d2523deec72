/*
 * Builds a SliderNode for slider annotations, downcasting the native base with dynamicCast first.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationBase;
import com.bytedance.ies.effecteditor.swig.UIAnnotationSlider;

public final class SliderFactory implements AnnotationFactory {

    @Override
    public final AnnotationNode create(UIAnnotationBase base, AnnotationManager self) {
        return new SliderNode(UIAnnotationSlider.dynamicCast(base), self);
    }

}
