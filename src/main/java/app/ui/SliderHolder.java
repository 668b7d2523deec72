/*
 * Abstract holder whose data is typed as slider annotation UI data.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationSliderUIMore;

public abstract class SliderHolder extends UIAnnotationMoreHolder<UIAnnotationSliderUIMore>{
    public SliderHolder(UIAnnotationSliderUIMore data) {
        super(data);
    }
}
