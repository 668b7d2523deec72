/*
 * Singleton reference to the scrollTopEvent field of MultiColTemplateSceneStates; get reads that
 * field from the states object passed in.
 */
package app.ui;

public final class ScrollTopEventProperty extends StatePropertyReference {
    public static final ScrollTopEventProperty INSTANCE = new ScrollTopEventProperty();

    public ScrollTopEventProperty() {
        super(MultiColTemplateSceneStates.class, "scrollTopEvent", "getScrollTopEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((MultiColTemplateSceneStates) o).scrollTopEvent;
    }
}
