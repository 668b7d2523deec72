/*
 * Singleton holding a bounded LRU cache of JSONObjects keyed by string, sized by a setting read
 * once at class load. put stores an entry under the instance lock, then gets a log service by one
 * of two routes chosen by a switch. Through that service it logs the key and the cache's queue and
 * data sizes.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.ab.EcMobSpliceCheckNetworkInterceptSetting;
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService;

import org.json.JSONObject;

/**
 * SpliceJsonCache
 *
 * 按 key 缓存 JSONObject 数据, 容量由 EcMobSpliceCheckNetworkInterceptSetting 配置
 */
public final class SpliceJsonCache {
    public static final SpliceJsonCache INSTANCE = new SpliceJsonCache();

    public static final LruCache14<String, JSONObject> cache;

    static {
        // Both limits come from the same lazily loaded setting.
        LazyValue settingLazy = EcMobSpliceCheckNetworkInterceptSetting.interceptSetting;

        // 队列容量 由配置控制
        int _maxQueueSize = ((EcMobSpliceCheckNetworkInterceptSetting.InterceptSetting) settingLazy.getValue()).maxCapacity;

        // 内容缓存上限 由配置控制
        int _maxCacheSize = ((EcMobSpliceCheckNetworkInterceptSetting.InterceptSetting) settingLazy.getValue()).limitSize;

        // Limits are fixed at class load; later changes to the setting do not resize the cache.
        cache = new LruCache14<>(_maxQueueSize, _maxCacheSize);
    }

    // 将数据缓存至 cache 并记录日志
    public final synchronized void put(String key, JSONObject data) {
        LruCache14<String, JSONObject> target = cache;
        // The entry is stored before any logging, so a failed service lookup cannot lose the data.
        target.put(key, data);
        ILogDependencyService service;
        // With the switch on, the log service is created through the plugin path. The time taken
        // and whether creation succeeded are reported.
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator9 locator = ServiceLocator9.INSTANCE;
            locator.ensureInit();
            // elapsedRealtime is monotonic, so the measured duration is unaffected by wall-clock
            // changes.
            long startTime = SystemClock.elapsedRealtime();
            service = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
            // Status is true only when creation returned a non-null service.
            boolean status = service != null;
            String serviceClassName = service != null ? service.getClass().getName() : null;
            EcomSaasReporter.reportServiceCreate(startTime, 1, ILogDependencyService.class.getName(), serviceClassName, status);
        } else {
            ServiceLocator9 locator = ServiceLocator9.INSTANCE;
            locator.ensureInit();
            // With the switch off, the service comes from the service center instead.
            service = (ILogDependencyService) ServiceLocator9.serviceCenter.getService(ILogDependencyService.class);
        }
        // Sizes are read after the put, so they include the new entry, e.g. "save key: a, queue
        // size: 3, data size: 120".
        StringBuilder builder = StringBuilderUtils.newBuilder().append("save key: ").append(key).append(", queue size: ");
        builder.append(target.queueSize());
        builder.append(", data size: ");
        builder.append(target.dataSize());
        // Without a service, nothing is logged, but the entry stays cached.
        if (service != null) {
            service.commonLogI("SpliceDebug_DM", StringBuilderUtils.build(builder));
        }
    }
}
