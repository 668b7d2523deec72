/*
 * Shared property reference to TemplateDetailState.templateDetail; get casts its argument and
 * returns that field, so any other type throws ClassCastException.
 */
package app.ui;

public final class TemplateDetailProperty extends PropertyReference {
    public static final TemplateDetailProperty INSTANCE = new TemplateDetailProperty();

    public TemplateDetailProperty() {
        super(TemplateDetailState.class, "templateDetail", "getTemplateDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TemplateDetailState) obj).templateDetail;
    }
}
