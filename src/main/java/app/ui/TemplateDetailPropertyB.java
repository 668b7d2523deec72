/*
 * A separate singleton with the same reader as TemplateDetailProperty: get casts to
 * TemplateDetailState and returns templateDetail, throwing ClassCastException for other types.
 */
package app.ui;

public final class TemplateDetailPropertyB extends PropertyReference {
    public static final TemplateDetailPropertyB INSTANCE = new TemplateDetailPropertyB();

    public TemplateDetailPropertyB() {
        super(TemplateDetailState.class, "templateDetail", "getTemplateDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TemplateDetailState) obj).templateDetail;
    }
}
