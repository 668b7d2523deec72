/*
 * Reports one event when invoked. For a name in SlardarReportKeys.keys, it first writes a
 * traceparent into the caller's JSON object. It then tracks the event, launches EcLoggerReportJob
 * on the IO dispatcher, and, for names in the whitelist, reports chosen keys through
 * ApmMonitorHelper. Failures in the whitelist step come back inside the returned result, while
 * failures in the earlier steps are rethrown to the caller unchanged.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.ab.EcomSlardarReportWhiteList;
import com.ss.android.ugc.aweme.ecommerce.dependency.apm.ApmDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.apm.IApmDependencyService;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class SlardarWhitelistReportTask extends LambdaBase implements Function0 {
    public final String eventName;
    public final JSONObject json;

    @Override
    public final Object invoke() {
        try {
            if (SlardarReportKeys.keys.contains(this.eventName)) {
                JSONObject jSONObject = this.json;
                // A null json skips the traceparent, but the event is still tracked and launched
                // below.
                if (jSONObject != null) {
                    IECommerceHostService iApmDependencyService;
                    if (EcomSaasSwitchGate.isEnabled()) {
                        PluginHostServiceFactory.INSTANCE.ensureInit();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        iApmDependencyService = ApmDependencyService.createIApmDependencyServicebyMonsterPlugin(false);
                        boolean created = iApmDependencyService != null;
                        MonsterPluginMonitor.reportCreate(elapsedRealtime, 1, IApmDependencyService.class.getName(),
                                iApmDependencyService != null ? iApmDependencyService.getClass().getName() : null, created);
                    } else {
                        PluginHostServiceFactory.INSTANCE.ensureInit();
                        iApmDependencyService = PluginHostServiceFactory.hostServices.getInnerHostService(IApmDependencyService.class);
                    }
                    // A null service skips the traceparent; the put replaces any traceparent
                    // already in the object.
                    if (iApmDependencyService != null) {
                        String str = ((IApmDependencyService) iApmDependencyService).newTrackingTraceparent();
                        // The caller's object is changed in place, so the tracker, the launched
                        // job and the whitelist split all see the added key.
                        jSONObject.put("traceparent", str);
                    }
                }
            }
            EcEventTracker eventTracker = EcEventTracker.INSTANCE;
            String str2 = this.eventName;
            JSONObject jSONObject2 = this.json;
            eventTracker.getClass();
            EcEventTracker.trackEvent(str2, jSONObject2);
            CoroutineLauncher.launch(
                    EmptyCoroutineScope.INSTANCE,
                    CoroutineDispatchers.ioDispatcher,
                    null,
                    new EcLoggerReportJob(this.eventName, null, this.json),
                    2
            );
            String name = this.eventName;
            JSONObject source = this.json;
            Object result;
            try {
                LazyValue whiteItemsLazy = EcomSlardarReportWhiteList.whiteItemsLazy;
                // The whitelist map is taken from the lazy holder, so it is built on first access;
                // names not in it report nothing and still return Unit.
                if (((Map) whiteItemsLazy.getValue()).containsKey(name)) {
                    EcomSlardarReportWhiteList.EcomSlardarReportWhiteItem item = (EcomSlardarReportWhiteList.EcomSlardarReportWhiteItem) ((Map) whiteItemsLazy.getValue())
                            .get(name);
                    JSONObject metricJson = new JSONObject();
                    JSONObject categoryJson = new JSONObject();
                    // Split the whitelisted keys into category and metric values
                    if (source != null) {
                        Iterator<String> iterator = source.keys();
                        if (iterator != null) {
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                Object value = source.get(key);
                                // A null item leaves both objects empty, yet the event is still
                                // reported with them.
                                if (item != null) {
                                    List<String> category = item.category;
                                    // A key listed in both category and metric is copied into
                                    // both; with source {a:1,b:2}, category [a] and metric [a,b],
                                    // the result is category {a:1} and metric {a:1,b:2}.
                                    if (category != null && category.contains(key)) {
                                        categoryJson.put(key, value);
                                        if (item == null) {
                                            continue;
                                        }
                                    }
                                    List<String> metric = item.metric;
                                    if (metric != null && metric.contains(key)) {
                                        metricJson.put(key, value);
                                    }
                                }
                            }
                        }
                    }
                    ApmMonitorHelper.INSTANCE.getClass();
                    // Only whitelisted keys are sent; keys in neither list are dropped.
                    ApmMonitorHelper.reportEvent(name, categoryJson, metricJson, null);
                }
                result = Unit.INSTANCE;
                ResultWrapper.constructor_impl(result);
            } catch (Throwable e) {
                // A Throwable from the whitelist step is wrapped rather than thrown, so the caller
                // must check the returned result.
                result = new ResultFailure(e);
                ResultWrapper.constructor_impl(result);
            }
            return ResultWrapper.box_impl(result);
        } catch (Throwable th) {
            // Reached only by failures before the whitelist step, which propagate as they are,
            // checked exceptions included.
            throw rethrow(th);
        }
    }

    public SlardarWhitelistReportTask(String eventName, JSONObject json) {
        super(0);
        this.eventName = eventName;
        this.json = json;
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown without wrapping and no throws
     * clause is needed at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
