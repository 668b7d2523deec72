/*
 * Another singleton reference to templateDetail; get casts its argument to TemplateDetailState and
 * returns the field, and an object of another type throws ClassCastException.
 */
package app.ui;

public final class TemplateDetailPropertyC extends PropertyReference {
    public static final TemplateDetailPropertyC INSTANCE = new TemplateDetailPropertyC();

    public TemplateDetailPropertyC() {
        super(TemplateDetailState.class, "templateDetail", "getTemplateDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TemplateDetailState) obj).templateDetail;
    }
}
