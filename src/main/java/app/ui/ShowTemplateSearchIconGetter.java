/*
 * Property reference that reads the showTemplateSearchIcon field of a TemplateFeedSceneStates
 * object. Its descriptor returns a boxed Boolean, so callers may get null.
 */
package app.ui;

public final class ShowTemplateSearchIconGetter extends PropertyAccessorReference {
    public static final ShowTemplateSearchIconGetter INSTANCE = new ShowTemplateSearchIconGetter();

    public ShowTemplateSearchIconGetter() {
        super(TemplateFeedSceneStates.class, "showTemplateSearchIcon", "getShowTemplateSearchIcon()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((TemplateFeedSceneStates) o).showTemplateSearchIcon;
    }
}
