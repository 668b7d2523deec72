/*
 * Singleton reference to the templateListFetchResult field of TemplateSearchResultStates; get
 * reads that field from the states object passed in.
 */
package app.ui;

public final class TemplateListFetchResultProperty extends StatePropertyReference {
    public static final TemplateListFetchResultProperty INSTANCE = new TemplateListFetchResultProperty();

    public TemplateListFetchResultProperty() {
        super(TemplateSearchResultStates.class, "templateListFetchResult", "getTemplateListFetchResult()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((TemplateSearchResultStates) o).templateListFetchResult;
    }
}
