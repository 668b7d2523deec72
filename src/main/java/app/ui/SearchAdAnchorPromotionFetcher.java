/*
 * Tracks the load state of an anchor promotion request for one ad item and mirrors it into that
 * item's promotion anchor info. The state is then reported through the item's anole manager.
 * onRequestResult handles the non-success outcomes. SearchAdAnchorPromotionSuccessCoroutine sets
 * the SUCCESS state and the text, then calls reportStatus in the same way.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAnoleManager;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.search.AwemeSearchAdModel;
import com.ss.android.ugc.aweme.feed.model.search.SearchAdPromotionAnchorInfo;

import org.json.JSONObject;

public final class SearchAdAnchorPromotionFetcher {

    /**
     * May be null; each use checks it before walking the raw ad chain.
     */
    public Aweme aweme;

    public LoadState26 loadState = LoadState26.IDLE;

    public final void onRequestResult(Integer num) {
        // Code 0 means the request finished with nothing to show, and any other code or null means
        // failure; for example 0 gives SUCCESS_WITHOUT_RESULT and 5 gives FAILED.
        this.loadState = (num != null && num.intValue() == 0) ? LoadState26.SUCCESS_WITHOUT_RESULT : LoadState26.FAILED;
        Aweme aweme = this.aweme;
        if (aweme != null) {
            AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
            if (awemeRawAd != null) {
                AwemeSearchAdModel searchAdInfo = awemeRawAd.getSearchAdInfo();
                if (searchAdInfo != null) {
                    SearchAdPromotionAnchorInfo promotionAnchorInfo = searchAdInfo.getPromotionAnchorInfo();
                    if (promotionAnchorInfo != null) {
                        // Clears any earlier selling-point text before the new status is written.
                        promotionAnchorInfo.setOptSellingPointText(null);
                        promotionAnchorInfo.setRequestStatus(this.loadState.getValue());
                    }
                }
            }
        }
        // Reported even when the item or its anchor info is missing.
        reportStatus(this.loadState);
    }

    public final void reportStatus(LoadState26 loadState) {
        AnoleContainer anoleContainer;
        try {
            IAnoleManager anoleManager;
            AdCacheStore adCacheStore = GlobalSearchAdModuleProxy.instance.getAdCacheStore();
            // Returns without dispatching when there is no cache store, container or manager.
            if (adCacheStore == null || (anoleContainer = adCacheStore.getAnoleContainer(this.aweme, null, false, true)) == null || (anoleManager = anoleContainer.getAnoleManager()) == null) {
                return;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("anchor_promotion_info_request_status", loadState.getValue());
            anoleManager.dispatch(new BusinessCustomized(jSONObject));
        } catch (Throwable throwable) {
            // Any exception, including a JSON one, is rethrown as it is, not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
