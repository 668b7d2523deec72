/*
 * Concrete slider holder that adds nothing to its parent.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationSliderUIMore;

public final class SliderMore extends SliderHolder {
    public SliderMore(UIAnnotationSliderUIMore data) {
        super(data);
    }
}
