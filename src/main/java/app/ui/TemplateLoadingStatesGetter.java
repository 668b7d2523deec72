/*
 * Shared property reference for templateLoadingStates on EditAutoCutStates; its descriptor types
 * the field as a java.util.Map, and get returns that same map object, not a copy.
 */
package app.ui;

// Property reference to EditAutoCutStates.templateLoadingStates.
public final class TemplateLoadingStatesGetter extends StatePropertyReference {
    public static final TemplateLoadingStatesGetter INSTANCE = new TemplateLoadingStatesGetter();

    public TemplateLoadingStatesGetter() {
        super(EditAutoCutStates.class, "templateLoadingStates", "getTemplateLoadingStates()Ljava/util/Map;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EditAutoCutStates) receiver).templateLoadingStates;
    }
}
