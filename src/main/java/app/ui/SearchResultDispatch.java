/*
 * Suspend lambda that publishes a stream result for a MixShopVerticalAssem. It finds the vertical
 * search context in the assem's ability scope and gives it the keyword, result, shop tab, search
 * param, group id and request source. Then it shows the state as debug info. invoke builds a copy
 * bound to the new continuation and runs it at once. Unlike the relay lambdas, it always returns
 * Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.SearchApiResult;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.ISearchVerticalContext;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem$streamResultHandler$1$1$1", f = "MixShopVerticalAssem.kt", l = {}, m = "invokeSuspend")
public final class SearchResultDispatch extends SuspendLambda implements Function2 {
    public final MixShopVerticalAssem assem;
    public final SearchApiResult result;
    public final SearchResultState state;

    public SearchResultDispatch(MixShopVerticalAssem mixShopVerticalAssem, SearchApiResult searchApiResult, SearchResultState searchResultState, Continuation<? super SearchResultDispatch> continuation) {
        super(2, continuation);
        this.assem = mixShopVerticalAssem;
        this.result = searchApiResult;
        this.state = searchResultState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchResultDispatch(this.assem, this.result, this.state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchResultDispatch) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixShopVerticalAssem@5940.streamResultHandler$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // When no context is registered, the announcement is skipped but showDebugInfo still runs.
        ISearchVerticalContext iSearchVerticalContext = AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), ISearchVerticalContext.class, null);
        if (iSearchVerticalContext != null) {
            SearchResultParam searchResultParam = this.assem.getSearchResultParam();
            // The keyword is null when the assem has no search result param. The param itself is
            // read again and passed as it is, even if null.
            String keyword = searchResultParam != null ? searchResultParam.getKeyword() : null;
            SearchApiResult searchApiResult = this.result;
            SearchTab searchTab = SearchTab.SHOP;
            SearchResultParam searchResultParam2 = this.assem.getSearchResultParam();
            JSONObject jSONObject = this.assem.baseEventParams;
            String strOptString;
            // A null baseEventParams gives an empty group id, and optString also returns an empty
            // string for a missing key.
            if (jSONObject == null || (strOptString = jSONObject.optString("group_id")) == null) {
                strOptString = "";
            }
            EcSearchRequestParam ecSearchRequestParam = this.assem.searchRequestParams;
            // The source is null when searchRequestParams is not set.
            iSearchVerticalContext.onSearchResult(keyword, searchApiResult, searchTab, searchResultParam2, strOptString, ecSearchRequestParam != null ? ecSearchRequestParam.getSource() : null);
        }
        this.assem.showDebugInfo(this.state);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixShopVerticalAssem@5940.streamResultHandler$1$1$1");
        return unit;
    }
}
