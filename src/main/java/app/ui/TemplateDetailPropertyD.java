/*
 * A separate singleton that reads templateDetail the same way; get casts to TemplateDetailState
 * and fails with ClassCastException on any other type.
 */
package app.ui;

public final class TemplateDetailPropertyD extends PropertyReference {
    public static final TemplateDetailPropertyD INSTANCE = new TemplateDetailPropertyD();

    public TemplateDetailPropertyD() {
        super(TemplateDetailState.class, "templateDetail", "getTemplateDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TemplateDetailState) obj).templateDetail;
    }
}
