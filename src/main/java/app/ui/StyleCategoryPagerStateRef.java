/*
 * Shared singleton property reference whose get returns the styleCategoryPagerUIState field of an
 * EditPanelStates instance, so callers can select that pager state by reference.
 */
package app.ui;

public final class StyleCategoryPagerStateRef extends PropertyReference {

    public static final StyleCategoryPagerStateRef INSTANCE = new StyleCategoryPagerStateRef();

    public StyleCategoryPagerStateRef() {
        super(EditPanelStates.class, "styleCategoryPagerUIState", "getStyleCategoryPagerUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPanelStates) obj).styleCategoryPagerUIState;
    }
}
