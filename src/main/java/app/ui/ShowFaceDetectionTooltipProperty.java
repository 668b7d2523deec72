/*
 * A read accessor for showFaceDetectionTooltip on AiCreateTopBarStates. It passes owner class,
 * property name and getter descriptor to _18oh.
 */
package app.ui;

import X._18oh;

public final class ShowFaceDetectionTooltipProperty extends _18oh {
    public static final ShowFaceDetectionTooltipProperty INSTANCE = new ShowFaceDetectionTooltipProperty();

    public ShowFaceDetectionTooltipProperty() {
        super(AiCreateTopBarStates.class, "showFaceDetectionTooltip", "getShowFaceDetectionTooltip()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((AiCreateTopBarStates) receiver).showFaceDetectionTooltip;
    }
}
