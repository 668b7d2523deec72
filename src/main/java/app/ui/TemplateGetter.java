/*
 * Property reference that reads the template asset field of a TemplateFeedSceneStates object,
 * shared through INSTANCE.
 */
package app.ui;

public final class TemplateGetter extends PropertyAccessorReference {
    public static final TemplateGetter INSTANCE = new TemplateGetter();

    public TemplateGetter() {
        super(TemplateFeedSceneStates.class, "template", "getTemplate()Lcom/ss/android/ugc/aweme/tools/mvtemplate/core/MixAsset;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((TemplateFeedSceneStates) o).template;
    }
}
