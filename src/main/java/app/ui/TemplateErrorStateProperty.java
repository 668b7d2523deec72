/*
 * Singleton reference to the templateErrorState field of MultiColTemplateSceneStates; get reads
 * that field from the states object passed in.
 */
package app.ui;

public final class TemplateErrorStateProperty extends StatePropertyReference {
    public static final TemplateErrorStateProperty INSTANCE = new TemplateErrorStateProperty();

    public TemplateErrorStateProperty() {
        super(MultiColTemplateSceneStates.class, "templateErrorState", "getTemplateErrorState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((MultiColTemplateSceneStates) o).templateErrorState;
    }
}
