/*
 * Handles success of the full template fetch. It copies the response data, pre-check result and
 * transaction tips onto the shared ExtraCallbackData, picks plan-change options or the regular
 * list according to the request scenario, and logs that list through the V2 reporter. A null or
 * empty list, or one whose first entry does not have payChannel 2, marks the fetcher's extra data
 * failed and resets its page state. Otherwise it notifies the request's listener, stores the
 * response and data in the static SubscriptionCache under a key built from page id and scene, and
 * hands the data to the loader callback.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.subscribe.model.PreCheckResult;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import webcast.api.sub.TemplateInfo;
import webcast.api.sub.TemplateListData;

public final class TemplateFetchSuccess<T> implements Consumer2 {
    public final long startTime;
    public final ExtraCallbackData extraCallbackData;
    public final ResubscribeFetcher fetcher;
    public final ResponseCallback2<TemplateListData> callback;

    public TemplateFetchSuccess(long startTime, ExtraCallbackData extraCallback, ResubscribeFetcher fetcher, LoaderCallback callback) {
        this.startTime = startTime;
        this.extraCallbackData = extraCallback;
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SubscribeTemplateFetchRepo@8722.fetchTemplate$2");
        BaseResponse response = (BaseResponse) o;
        long elapsed = System.currentTimeMillis() - this.startTime;
        TemplateListData data = (TemplateListData) response.data;
        PreCheckResult preCheckResult = data.preCheckResult;

        // These fields are set before the list is checked, so a rejected response still leaves its
        // data on the callback data, with fromCache false.
        ExtraCallbackData extra = this.extraCallbackData;
        extra.templateListData = data;
        extra.fromCache = false;
        extra.subScenario = data.subScenario;
        extra.activeContract = data.activeContract;
        extra.preCheckResult = preCheckResult;
        extra.planChangeBlockStatus = data.planChangeBlockStatus;
        extra.transactionTips = data.transactionTips;

        ResubscribeFetcher f = this.fetcher;
        List<TemplateInfo> templates;
        // Example: with scenario PLAN_CHANGE, planChangeOptions is judged and cached against, and
        // templateList is ignored.
        if (f.request.scenario == SubscriptionType.PLAN_CHANGE) {
            templates = data.planChangeOptions;
        } else {
            templates = data.templateList;
        }

        TplFailureLogData logData = ResubscribeFetcher.buildLog(
            fetcher, elapsed, templates, null, 4
        );
        fetcher.listFetcher.getClass();
        SubscribeTplReporterV2.report(logData);

        ResubscribeFetcher f2 = this.fetcher;
        f2.getClass();
        // A null list counts as empty and takes the same -1001 reset as an empty one. A wrong
        // first pay channel uses -1002 instead.
        boolean isEmpty = templates == null || templates.isEmpty();
        if (isEmpty) {
            ExtraCallbackData extraData = f2.extraData;
            if (extraData != null) {
                extraData.failed = true;
            }
            TemplateListState errorState = f2.pageState;
            if (errorState != null) {
                TemplateListState.reset(errorState, -1, -1001, -1001);
            }
        } else {
            TemplateInfo first = (TemplateInfo) ListUtils17.getOrNull(0, templates);
            // Only the first template decides. Pay channel 2 on it accepts the whole list.
            boolean isIap = (first != null && first.payChannel == 2);
            if (isIap) {
                TemplateListCallback2 c = f2.request.listener;
                c.onTemplates(0L, data);

                FetchParams2 r = this.fetcher.request;
                String scene = r.scene;
                int pageId = r.pageId;
                SubscriptionType status = r.scenario;

                Pair pair = new Pair<>(response, data);

                // The key pairs the request's page id with its scene, so different scenes on one
                // page get separate entries.
                String key = SubscriptionCache.buildCacheKey(pageId, scene);
                Map m = SubscriptionCache.cacheMap;
                ProductCacheData cd = (ProductCacheData) m.get(key);
                // An existing entry is reused, so its types accumulate while templateCache always
                // holds the newest response and data.
                if (cd == null) cd = new ProductCacheData(null);

                cd.templateCache = pair;
                cd.types.add(status);

                List<SubscriptionType> retain = SubscriptionCache.retainTypes;
                // A status found in retainTypes tags the entry with every retain type. Any other
                // status adds only itself.
                if (retain.contains(status)) {
                    cd.types.addAll(retain);
                }

                m.put(key, cd);
                // The loader callback is reached only on this accepted path.
                callback.onResponse(data);
            } else {
                ExtraCallbackData extraData = f2.extraData;
                if (extraData != null) {
                    extraData.failed = true;
                }
                TemplateListState errorState = f2.pageState;
                if (errorState != null) {
                    TemplateListState.reset(errorState, -1, -1001, -1002);
                }
            }
        }
        TraceLogger.end("SubscribeTemplateFetchRepo@8722.fetchTemplate$2");
    }
}
