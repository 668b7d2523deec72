/*
 * Property reference singleton whose get reads sugResponse from a TemplateSearchSugStates; any
 * other state type makes the cast throw.
 */
package app.ui;

public final class SugResponseProperty extends PropertyReferenceBase {
    @Override
    public final Object get(Object state) {
        return ((TemplateSearchSugStates) state).sugResponse;
    }

    public SugResponseProperty() {
        super(TemplateSearchSugStates.class, "sugResponse", "getSugResponse()Lcom/ss/android/ugc/aweme/search/pages/sug/core/model/SearchSugResponse;", 0);
    }

    public static final SugResponseProperty INSTANCE = new SugResponseProperty();
}
