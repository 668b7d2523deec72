/*
 * Receives the outcome of a subscription product fetch and reports it to a bridge CompletionBlock
 * as an IapSubscriptionResult. onProducts wraps every product in a ProductResult, grouped under
 * its original key. It completes the callback with status 1 and stores the raw map in the static
 * IapSubscriptionMethod.lastProducts. onFailure builds a result with errorCode as the status and
 * calls the callback's failure path. The remaining listener methods are no-ops.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webcast.api.sub.TemplateListData;

public final class SubscriptionResultCallback implements TemplateListCallback2 {
    public final CompletionBlock<IapSubscriptionResult> callback;
    public final IapSubscriptionMethod method;

    public SubscriptionResultCallback(IapSubscriptionMethod iapMethod, CompletionBlock<IapSubscriptionResult> cb) {
        method = iapMethod;
        callback = cb;
    }

    /**
     * Ignored, so progress errors never reach the bridge callback; only onProducts and onFailure
     * do.
     */
    @Override
    public void onError(int progress, String e) {
    }

    @Override
    public void onFailure(int detailCode, int code, int errorCode, String msg,
                          ExtraCallbackData data) {

        IapSubscriptionResult result = (IapSubscriptionResult) ModelFactory.create(IapSubscriptionResult.class, null);
        // The status is errorCode, while the callback below receives code, so the two values
        // travel separately. detailCode is not used.
        result.setPayStatus(errorCode);
        // There is no SKU data on failure, and packageId is an empty string rather than null.
        result.setGetSkuResponse(null);
        result.setPackageId("");
        // An empty message is replaced by the q00 string resource. A null msg throws
        // NullPointerException here.
        String finalMsg = msg.length() == 0
                ? ResourceUtils4.getStringResource(R.string.q00)
                : msg;
        result.setPayMessage(finalMsg);
        // The callback gets the original msg, even when it is empty, while the result carries the
        // resolved text.
        callback.onFailure(code, msg, result);
    }

    @Override
    public void onMessage(String msg) {
    }

    @Override
    public void onProducts(Map<String, ? extends List<SubscriptionProductDetailWithTemplateInfo>> products,
                           ExtraCallbackData data) {

        // LinkedHashMap keeps keys in the iteration order of the incoming map, so {"yearly": [a]}
        // becomes {"yearly": [ProductResult(a)]}.
        Map<String, Object> skuMap = new LinkedHashMap(MapsKt.mapCapacity(products.size()));
        for (Map.Entry<String, ? extends List<SubscriptionProductDetailWithTemplateInfo>> entry : products.entrySet()) {
            String key = entry.getKey();
            List<SubscriptionProductDetailWithTemplateInfo> productList = entry.getValue();
            // Presized from the product list, with 10 passed as the fallback size.
            List<Object> wrapList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(productList, 10));
            for (SubscriptionProductDetailWithTemplateInfo item : productList) {
                wrapList.add(new ProductResult(item));
            }
            skuMap.put(key, wrapList);
        }

        // The result instance is created through ModelFactory from the interface type, with null
        // as the second argument.
        IapSubscriptionResult result = (IapSubscriptionResult) ModelFactory.create(IapSubscriptionResult.class, null);
        // Status 1 is paired with the "success" message.
        result.setPayStatus(1);
        result.setGetSkuResponse(skuMap);
        result.setPackageId("");
        result.setPayMessage("success");

        try {
            // An exception thrown while completing is reported and swallowed, so the assignment
            // below still runs.
            BridgeCallbacks.complete(callback, result);
        } catch (Exception exc) {
            ViewUtils5.reportError(exc);
        }

        // Shared static state: each successful fetch overwrites the previous product map, storing
        // the raw products rather than the wrapped skuMap.
        IapSubscriptionMethod.lastProducts = products;
    }

    @Override
    public void onStart() {
    }

    /**
     * Template updates are ignored, and only the product list reaches the bridge.
     */
    @Override
    public void onTemplates(long timestamp, TemplateListData updateFeed) {
    }
}
