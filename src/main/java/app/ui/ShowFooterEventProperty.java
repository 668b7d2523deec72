/*
 * Property getter reference that reads showFooterEvent from a VisualSearchEventState, exposed
 * through the shared INSTANCE.
 */
package app.ui;

public final class ShowFooterEventProperty extends PropertyGetterReference {
    public static final ShowFooterEventProperty INSTANCE = new ShowFooterEventProperty();

    public ShowFooterEventProperty() {
        super(VisualSearchEventState.class, "showFooterEvent", "getShowFooterEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast requires obj to be a VisualSearchEventState.
        return ((VisualSearchEventState) obj).showFooterEvent;
    }
}
