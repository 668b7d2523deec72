/*
 * Receives product detail results for grouped templates and builds the priced product map for a
 * subscription request. On success, each template of type 1 whose iap id has a detail becomes an
 * entry under its group's package id, ordered by templateList; other templates are only reported
 * to SubscriptionTracker. It then sets the primary result on the shared SubscriptionState3 and, if
 * that state is accepted, caches the map, signals the request callback and logs prices. On failure
 * it sets the primary result false and runs a SuccessReportTask when rejected, or delivers the
 * current map when retryable.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.iap.IapProductDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import webcast.api.sub.OfferInfo;
import webcast.api.sub.TemplateInfo;

public final class SubscribeResultCallback2 implements SubscribeTplInfo {
    public final PackageParams session;
    /**
     * Templates grouped by a key whose packageId names the output list; several keys with the same
     * package id append to one list.
     */
    public final Map<SubscribeProductGroupingKey2, List<TemplateInfo>> templates;
    public final HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap;
    public final SubscriptionState3 subscribeState;
    public final List<TemplateInfo> templateList;
    public final PgcCallback callback;
    public final PgcSink listener;
    public final String showEntrance;
    public final long startTime;
    public final String source;
    public final String tag;

    @Override
    public final boolean isCancelled() {
        return false;
    }

    // The start time is taken when the callback is created; the passed value is not used.
    public SubscribeResultCallback2(PackageParams session, String source, Map<SubscribeProductGroupingKey2, List<TemplateInfo>> templates,
                                    HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap, SubscriptionState3 subscribeState, long startTime,
                                    PgcCallback callback, List<TemplateInfo> templateList, PgcSink listener) {
        this.session = session;
        this.templates = templates;
        this.productMap = productMap;
        this.subscribeState = subscribeState;
        this.callback = callback;
        this.templateList = templateList;
        this.listener = listener;
        this.showEntrance = session.entrance;
        this.startTime = System.currentTimeMillis();
        this.source = source;
        this.tag = session.tag;
    }

    @Override
    public final void onProductDetailsResult(IapProductFetchResult result) {
        // Every result is reported first, before success is checked, using this object's entrance,
        // source and start time.
        PgcEvents.reportFetchResult(this, result);
        if (result.success) {
            Map<String, IapProductDetail> details = result.productDetails;
            // A success with no details returns at once: the primary result is not set and no
            // callback runs.
            if (details == null || details.isEmpty()) {
                return;
            }
            for (Map.Entry<SubscribeProductGroupingKey2, List<TemplateInfo>> entry : this.templates.entrySet()) {
                SubscribeProductGroupingKey2 groupingKey = entry.getKey();
                for (TemplateInfo config : entry.getValue()) {
                    IapProductDetail matchedDetail = details.get(config.iapId);
                    // A type 1 template with a matching detail is priced; any other template,
                    // including a type 1 template whose iap id has no detail, is only reported to
                    // SubscriptionTracker with a false flag and its offer id.
                    if (config.tplType == 1 && matchedDetail != null) {
                        PGCSubscriptionProductDetailWithTemplateInfo productInfo = new PGCSubscriptionProductDetailWithTemplateInfo(config, null);
                        OneTimeProductPricing pricing = matchedDetail.oneTimePurchaseProduct;
                        String pricePrefix = null;
                        Map<String, IapProductDetail> currentDetails = result.productDetails;
                        if (currentDetails != null) {
                            IapProductDetail priceDetail = currentDetails.get(config.iapId);
                            if (priceDetail != null) {
                                pricePrefix = priceDetail.getPricePrefix(config.basePlanId, "");
                            }
                        }
                        productInfo.setOneTimeProductDetail(pricing, pricePrefix);
                        List<PGCSubscriptionProductDetailWithTemplateInfo> groupList = this.productMap.get(groupingKey.packageId);
                        if (groupList == null) {
                            groupList = new ArrayList<>();
                        }
                        groupList.add(productInfo);
                        // Sorting starts once a list holds two entries. Example: with templateList
                        // [X, Y], adding the entry for Y and then the entry for X gives [X, Y],
                        // because X matches at index 0 and Y at index 1.
                        if (groupList.size() > 1) {
                            ListSorter2.sortWith(groupList, new TemplateOrderComparator2<>(this.templateList));
                        }
                        // Put back each time so a newly created list is stored; for an existing
                        // list this maps the key to the same list again.
                        this.productMap.put(groupingKey.packageId, groupList);
                    } else {
                        // The offer id stays empty when the template has no offer or the offer has
                        // no id.
                        String offerId = "";
                        OfferInfo offerInfo = config.offerInfo;
                        if (offerInfo != null && offerInfo.id != null) {
                            offerId = offerInfo.id;
                        }
                        SubscriptionTracker.reportTemplateProduct(this.session.entrance, config.iapId, config.basePlanId, false,
                                offerId, config.packageId, this.tag);
                    }
                }
            }
            // Set before checking acceptance; if the state is not accepted yet, nothing is cached
            // or delivered by this call.
            this.subscribeState.primaryResult = Boolean.TRUE;
            if (!this.subscribeState.isAccepted()) {
                return;
            }
            // Unlike PurchaseSuccessAction, caching here is not skipped for plan changes.
            PgcSubscriptionCache.INSTANCE.putTemplates(this.session.productId, this.session.sceneVersion, this.session.status, this.productMap);
            if (this.session.callback != null) {
                this.session.callback.onDone();
            }
            if (this.session.callback != null) {
                this.session.callback.onResult(this.productMap, this.callback);
            }
            PgcSubscriptionHelper.logPriceInfoMap(this.productMap);
            return;
        }
        // Failure path: log the result under the SubscribePaymentV2 tag, then record the primary
        // result as false.
        LiveLogger.log("SubscribePaymentV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onFailure: ").append(result)));
        SuccessReportTask action = new SuccessReportTask(result, this.listener, this.callback, this.session);
        this.subscribeState.primaryResult = Boolean.FALSE;
        // A rejected state runs the report task; a retryable one delivers whatever the map already
        // holds, if the request has a callback; any other state does nothing more.
        if (this.subscribeState.isRejected()) {
            action.invoke();
        } else if (this.subscribeState.isRetryable() && this.session.callback != null) {
            this.session.callback.onResult(this.productMap, this.callback);
        }
    }

    @Override
    public final void onPurchaseResult(ProductFetchResult result) {
    }

    @Override
    public final String getEntrance() {
        return this.showEntrance;
    }

    /**
     * Returns the session tag captured at construction, while getEntrance returns the session
     * entrance.
     */
    @Override
    public final String getShowEntrance() {
        return this.tag;
    }

    @Override
    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public final String getSource() {
        return this.source;
    }
}
