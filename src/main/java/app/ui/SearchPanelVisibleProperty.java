/*
 * Property reference for EffectResourcePanelState.searchPanelVisible, declared as a Boolean
 * getter; get casts its receiver and returns that field.
 */
package app.ui;

public final class SearchPanelVisibleProperty extends _18oh {
    public static final SearchPanelVisibleProperty INSTANCE = new SearchPanelVisibleProperty();

    public SearchPanelVisibleProperty() {
        super(EffectResourcePanelState.class, "searchPanelVisible", "getSearchPanelVisible()Ljava/lang/Boolean;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EffectResourcePanelState) receiver).searchPanelVisible;
    }
}
