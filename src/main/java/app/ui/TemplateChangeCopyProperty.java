/*
 * Singleton property reference to templateChange of OrderSubmitState, an AssemEvent. It behaves
 * the same as the other two template-change properties.
 */
package app.ui;

public final class TemplateChangeCopyProperty extends StatePropertyReference {
    public static final TemplateChangeCopyProperty INSTANCE = new TemplateChangeCopyProperty();

    public TemplateChangeCopyProperty() {
        super(OrderSubmitState.class, "templateChange", "getTemplateChange()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).templateChange;
    }
}
