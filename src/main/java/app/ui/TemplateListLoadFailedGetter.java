/*
 * Shared property reference for templateListLoadFailed on EditAutoCutStates; the Z descriptor
 * marks a boolean flag, which get returns boxed since its result type is Object.
 */
package app.ui;

// Property reference to EditAutoCutStates.templateListLoadFailed.
public final class TemplateListLoadFailedGetter extends StatePropertyReference {
    public static final TemplateListLoadFailedGetter INSTANCE = new TemplateListLoadFailedGetter();

    public TemplateListLoadFailedGetter() {
        super(EditAutoCutStates.class, "templateListLoadFailed", "getTemplateListLoadFailed()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EditAutoCutStates) receiver).templateListLoadFailed;
    }
}
