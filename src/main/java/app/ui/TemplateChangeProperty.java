/*
 * Singleton property reference to templateChange of OrderSubmitState, an AssemEvent. Its get reads
 * the field directly.
 */
package app.ui;

public final class TemplateChangeProperty extends StatePropertyReference {
    public static final TemplateChangeProperty INSTANCE = new TemplateChangeProperty();

    public TemplateChangeProperty() {
        super(OrderSubmitState.class, "templateChange", "getTemplateChange()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).templateChange;
    }
}
