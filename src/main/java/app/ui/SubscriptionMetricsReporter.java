/*
 * Sends stage result metrics to a metrics API. A static initializer builds one IMetricsApi at
 * class load from ApiConfig2's base host with a Gson converter. Each reportMetrics call assembles
 * a MinisMetricsRequest with the current minis_category and any custom parameters as extras. It
 * then sends the request asynchronously, with no result returned to the caller.
 */
package app.ui;

import Y.MvPublishStepFunction;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.metrics.MinisMetricsNetworkResponse;
import com.ss.android.ugc.aweme.minis.model.metrics.MinisMetricsRequest;
import com.ss.android.ugc.aweme.minis.request.IMetricsApi;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SubscriptionMetricsReporter {
    public static final SubscriptionMetricsReporter INSTANCE = new SubscriptionMetricsReporter();

    /**
     * Created once when the class loads and reused by every call.
     */
    public static final IMetricsApi metricsApi;

    static {
        StringBuilder sb = StringBuilderUtils.newBuilder().append("url host:");

        String baseHost = ApiConfig2.baseHost;

        StringBuilderUtils.build(sb.append(baseHost));

        Gson gson = new GsonBuilder().create();

        RetrofitBuilder builder = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(baseHost);

        builder.addConverter(new GsonConverter(gson));

        metricsApi = builder.build().retrofit.create(IMetricsApi.class);
    }

    public static void reportMetrics(
            String clientKey,
            String stage,
            String errorCode,
            String subCode,
            Map bizParams,
            Map customParams,
            ErrorDetail errorDetail,
            AdPlatform adPlatform,
            AdNetworkType networkType
    ) {
        ValueBox<MinisMetricsNetworkResponse<Object>> box = new ValueBox<>();

        // The box starts as a response with a null body and -1 before it is handed to the result
        // step.
        box.element = new MinisMetricsNetworkResponse<>(null, Integer.valueOf(-1));

        Map<String, String> extras = new LinkedHashMap<>();

        String category;
        // An empty category is used when there is no current meta or no category on it.
        MinisMetaResp meta = MinisRecentInstances.currentMinisMeta;
        if (meta == null || (category = meta.minisCategory) == null) {
            category = "";
        }
        extras.put("minis_category", category);

        // Custom parameters are added after minis_category, so a custom entry with that key
        // replaces it.
        if (customParams != null) {
            extras.putAll(customParams);
        }

        // errorDetail, adPlatform and networkType are dereferenced directly and must be non-null;
        // their values fill the request's detail, platform and network fields.
        String detailValue = errorDetail.getValue();
        String platformValue = adPlatform.getValue();
        String networkValue = networkType.getValue();

        MinisMetricsRequest request = new MinisMetricsRequest(
                clientKey,
                stage,
                errorCode,
                detailValue,
                platformValue,
                subCode,
                bizParams,
                extras,
                networkValue
        );

        StringBuilder sb = StringBuilderUtils.newBuilder().append("doSendMetricsData, request:").append(request);
        StringBuilderUtils.build(sb);

        // The request runs on the IO scheduler and is observed on main, errors go to
        // SendMetricsErrorHandler, and the method returns before any response arrives.
        ApiObservable.create(metricsApi.reportMetrics(request))
                .doOnResult(new MvPublishStepFunction(box, 8))
                .onError(SendMetricsErrorHandler.INSTANCE)
                .subscribeOn(IoScheduler2.getIo())
                .observeOn(MainScheduler.getMain())
                .subscribe(new MetricsReportObserver());
    }
}
