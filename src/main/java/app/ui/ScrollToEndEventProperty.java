/*
 * A read accessor for scrollToEndEvent on PromptEditSceneState. The receiver is cast before the
 * field is read.
 */
package app.ui;

import X._18oh;

public final class ScrollToEndEventProperty extends _18oh {
    public static final ScrollToEndEventProperty INSTANCE = new ScrollToEndEventProperty();

    public ScrollToEndEventProperty() {
        super(PromptEditSceneState.class, "scrollToEndEvent", "getScrollToEndEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PromptEditSceneState) receiver).scrollToEndEvent;
    }
}
