/*
 * Singleton reference to the templateListFetchErrorResult field of TemplateSearchResultStates; get
 * reads that field from the states object passed in.
 */
package app.ui;

public final class TemplateListFetchErrorResultProperty extends StatePropertyReference {
    public static final TemplateListFetchErrorResultProperty INSTANCE = new TemplateListFetchErrorResultProperty();

    public TemplateListFetchErrorResultProperty() {
        super(TemplateSearchResultStates.class, "templateListFetchErrorResult",
                "getTemplateListFetchErrorResult()Lcom/ss/android/ugc/aweme/tools/mvtemplate/choosemv/TemplateErrorStateInfo;",
                0);
    }

    @Override
    public final Object get(Object o) {
        return ((TemplateSearchResultStates) o).templateListFetchErrorResult;
    }
}
