/*
 * Singleton property reference to templateChange of OrderSubmitState, an AssemEvent. It is
 * identical in behaviour to TemplateChangeProperty and its copy.
 */
package app.ui;

public final class TemplateChangeTertiaryProperty extends StatePropertyReference {
    public static final TemplateChangeTertiaryProperty INSTANCE = new TemplateChangeTertiaryProperty();

    public TemplateChangeTertiaryProperty() {
        super(OrderSubmitState.class, "templateChange", "getTemplateChange()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).templateChange;
    }
}
