/*
 * Property reference that reads the templateList field of a TemplateFeedSceneStates object; its
 * descriptor types that field as a UI event.
 */
package app.ui;

public final class TemplateListGetter extends PropertyAccessorReference {
    public static final TemplateListGetter INSTANCE = new TemplateListGetter();

    public TemplateListGetter() {
        super(TemplateFeedSceneStates.class, "templateList", "getTemplateList()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((TemplateFeedSceneStates) o).templateList;
    }
}
