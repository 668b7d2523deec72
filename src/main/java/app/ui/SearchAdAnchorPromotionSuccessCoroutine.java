/*
 * Coroutine body run when the anchor promotion request succeeds. It takes the show text of the
 * first privilege item in the response and writes it, with the SUCCESS status, into the fetcher's
 * ad item. It then sets the fetcher's state to SUCCESS, reports it, and logs the text read back
 * from the item. create copies the captured fetcher and response onto a new continuation, and
 * invokeSuspend does all the work in one pass without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.model.AnchorPrivilege;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorPrivilegeItem;
import com.ss.android.ugc.aweme.ecommerce.model.GetAnchorMotionInfoResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.search.AwemeSearchAdModel;
import com.ss.android.ugc.aweme.feed.model.search.SearchAdPromotionAnchorInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.bytedance.ies.ugc.aweme.commercialize.search.util.SearchAdAnchorPromotionFetcher$fetchPromotionInfo$1$2$1", f = "SearchAdAnchorPromotionFetcher.kt", l = {}, m = "invokeSuspend")
public final class SearchAdAnchorPromotionSuccessCoroutine extends SuspendLambda implements Function2 {

    public final SearchAdAnchorPromotionFetcher fetcher;

    public final GetAnchorMotionInfoResponse response;

    // Keeps the fetcher by reference, so the fetcher itself sees the state change below.
    public SearchAdAnchorPromotionSuccessCoroutine(SearchAdAnchorPromotionFetcher searchAdAnchorPromotionFetcher, GetAnchorMotionInfoResponse getAnchorMotionInfoResponse, Continuation<? super SearchAdAnchorPromotionSuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fetcher = searchAdAnchorPromotionFetcher;
        this.response = getAnchorMotionInfoResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SearchAdAnchorPromotionSuccessCoroutine searchAdAnchorPromotionSuccessCoroutine = new SearchAdAnchorPromotionSuccessCoroutine(this.fetcher, this.response, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) searchAdAnchorPromotionSuccessCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchAdAnchorPromotionFetcher@9806.fetchPromotionInfo$1$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown before the response is read.
        ResultUtils.throwOnFailure(obj);
        SearchAdAnchorPromotionFetcher searchAdAnchorPromotionFetcher = this.fetcher;
        GetAnchorMotionInfoResponse getAnchorMotionInfoResponse = this.response;
        String str = null;
        // The response itself is used without a null check; only the privilege, its item list and
        // the first item are checked.
        AnchorPrivilege anchorPrivilege = getAnchorMotionInfoResponse.getAnchorPrivilege();
        List<AnchorPrivilegeItem> anchorPrivilegeItems = anchorPrivilege != null ? anchorPrivilege.getAnchorPrivilegeItems() : null;
        // An empty item list gives null here, so the selling-point text becomes null; with two
        // items, only the first item's text is used.
        AnchorPrivilegeItem firstOrNull = anchorPrivilegeItems != null ? ListUtils17.firstOrNull(anchorPrivilegeItems) : null;
        String optShowText = firstOrNull != null ? firstOrNull.getOptShowText() : null;
        Aweme aweme = searchAdAnchorPromotionFetcher.aweme;
        if (aweme != null) {
            AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
            if (awemeRawAd != null) {
                AwemeSearchAdModel searchAdInfo = awemeRawAd.getSearchAdInfo();
                if (searchAdInfo != null) {
                    SearchAdPromotionAnchorInfo promotionAnchorInfo = searchAdInfo.getPromotionAnchorInfo();
                    // The writes happen only when the whole chain from item to anchor info exists,
                    // while the state change and report below run regardless.
                    if (promotionAnchorInfo != null) {
                        promotionAnchorInfo.setOptSellingPointText(optShowText);
                        promotionAnchorInfo.setRequestStatus(LoadState26.SUCCESS.getValue());
                    }
                }
            }
        }
        SearchAdAnchorPromotionFetcher searchAdAnchorPromotionFetcher2 = this.fetcher;
        LoadState26 loadState26 = LoadState26.SUCCESS;
        // The state is set before reportStatus, the same order that onRequestResult uses.
        searchAdAnchorPromotionFetcher2.loadState = loadState26;
        searchAdAnchorPromotionFetcher2.reportStatus(loadState26);
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("[onRequestSuccess]， text: ");
        // The logged text is read back from the item, so it is null whenever the chain is missing,
        // even if the response had text.
        Aweme aweme2 = this.fetcher.aweme;
        if (aweme2 != null) {
            AwemeRawAd awemeRawAd2 = aweme2.getAwemeRawAd();
            if (awemeRawAd2 != null) {
                AwemeSearchAdModel searchAdInfo2 = awemeRawAd2.getSearchAdInfo();
                if (searchAdInfo2 != null) {
                    SearchAdPromotionAnchorInfo promotionAnchorInfo2 = searchAdInfo2.getPromotionAnchorInfo();
                    if (promotionAnchorInfo2 != null) {
                        str = promotionAnchorInfo2.getOptSellingPointText();
                    }
                }
            }
        }
        sb.append(str);
        StringBuilderUtils.log(sb);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchAdAnchorPromotionFetcher@9806.fetchPromotionInfo$1$2$1");
        return unit;
    }
}
