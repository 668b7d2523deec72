/*
 * Property reference named searchCtx whose get returns the searchContext field of an
 * EffectSearchPanelState, typed as an edit effect search page context.
 */
package app.ui;

// 搜索上下文
public final class SearchCtxProperty extends PropertyReference {
    public static final SearchCtxProperty INSTANCE = new SearchCtxProperty();

    public SearchCtxProperty() {
        super(EffectSearchPanelState.class, "searchCtx", "getSearchCtx()Lcom/ss/android/ugc/aweme/editeffect/search/EditEffectSearchPageContext;", 0);
    }

    public Object get(Object obj) {
        return ((EffectSearchPanelState) obj).searchContext;
    }
}
