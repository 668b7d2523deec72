/*
 * Reconciles stored Spark app models with the configured app list and publishes Gecko resource
 * info for them. For each configured id it loads the current model, drops stored copies for
 * missing or LATEST apps, and records Gecko channels of SMOOTH apps in the manager's channel map;
 * stored ids absent from the list are erased. Every Gecko package of the remaining apps then
 * becomes a GeckoInfo with a numeric version and a priority flag, and the whole list goes to the
 * Gecko service in one call.
 */
package app.ui;

import com.bytedance.hybrid.spark.roma.SparkDeployGeckoBindingUpdateConfig;
import com.bytedance.hybrid.spark.roma.deploy.model.ResourcePackageModel;
import com.bytedance.hybrid.spark.roma.deploy.model.ResourceType;
import com.bytedance.hybrid.spark.roma.deploy.model.SparkAppDetailsModel;
import com.bytedance.hybrid.spark.roma.deploy.model.SparkAppModel;
import com.bytedance.hybrid.spark.roma.deploy.model.UpdateMode;
import com.bytedance.hybrid.spark.roma.deploy.model.UpdatePriority;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.a0;

public final class SparkAppUpdateTask implements Runnable {
    public final SparkAppManager manager;

    public SparkAppUpdateTask(SparkAppManager sparkAppManager) {
        manager = sparkAppManager;
    }

    public final void updateApps() {
        String tag = "RomaSDK";
        Log.D$default(Log.DEFAULT, "Start update spark apps...", null, tag, 2);
        SparkAppManager sparkAppManager = this.manager;
        // The channel map is rebuilt from scratch, so channels of apps no longer listed disappear.
        Map<String, String> channelApps = sparkAppManager.channelApps;
        ((HashMap) channelApps).clear();
        Iterable appIds = (Set) RegionManager2.INSTANCE.getModel(StringHashSet.class, "spark_apps_list");
        if (appIds == null) {
            // With no list configured, every stored app counts as stale and is erased below.
            appIds = EmptySet.INSTANCE;
        }
        // Stored keys are captured before the loop, so the stale sweep compares against storage as
        // it was at the start of the run.
        Set allKey = SparkAppRepositoryHolder.INSTANCE.repository.kevaRepo.getAllKey();
        LinkedHashMap appModels = new LinkedHashMap();
        for (String appId : (Iterable<String>) appIds) {
            SparkAppModel appModel = SparkAppManager.loadAppModel(appId);
            SparkAppRepositoryHolder holder = SparkAppRepositoryHolder.INSTANCE;
            SparkAppRepository sparkAppRepository = holder.repository;
            // Warm the in-memory cache from the persisted copy.
            if (sparkAppRepository.cache.get(appId) == null) {
                SparkAppModel storedModel = sparkAppRepository.loadModel(appId);
                if (storedModel != null) {
                    sparkAppRepository.cache.put(appId, storedModel);
                }
            }
            // An id that is listed but has no current model is purged from cache and storage and
            // left out of the published list.
            if (appModel == null) {
                SparkAppRepository repository = holder.repository;
                repository.cache.remove(appId);
                repository.kevaRepo.erase(appId);
                continue;
            }
            // For SMOOTH apps each Gecko channel maps to this app id; a channel shared by two apps
            // keeps the later one.
            if (appModel.updateMode == UpdateMode.SMOOTH) {
                for (ResourcePackageModel resourcePackageModel : appModel.details.packages) {
                    if (resourcePackageModel.type == ResourceType.GECKO) {
                        ((HashMap) channelApps).put(resourcePackageModel.channel, appId);
                    }
                }
            }
            // LATEST apps have their cached and stored copy erased on each run but are still
            // published below.
            if (appModel.updateMode == UpdateMode.LATEST) {
                SparkAppRepository repository = SparkAppRepositoryHolder.INSTANCE.repository;
                repository.cache.remove(appId);
                repository.kevaRepo.erase(appId);
            }
            appModels.put(appId, appModel);
        }
        // Drop stored apps that are no longer in the configured list.
        for (Iterator iterator = SetUtils.difference(allKey, appIds).iterator(); iterator.hasNext();) {
            String staleKey = (String) iterator.next();
            SparkAppRepository repository = SparkAppRepositoryHolder.INSTANCE.repository;
            repository.cache.remove(staleKey);
            repository.kevaRepo.erase(staleKey);
        }
        ArrayList allInfos = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) appModels.entrySet()) {
            entry.getKey();
            SparkAppDetailsModel details = ((SparkAppModel) entry.getValue()).details;
            String accessKey = details.accessKey;
            List<ResourcePackageModel> packages = details.packages;
            ArrayList geckoInfos = new ArrayList();
            for (ResourcePackageModel resourcePackageModel : packages) {
                if (resourcePackageModel.type == ResourceType.GECKO) {
                    long versionCode = 0L;
                    boolean lowPriority;
                    // HIGH priority packages are never low priority; others are low priority
                    // unless the binding config is enabled, maps the channel to a bound channel
                    // for which a0.LJJJ is false, and the Gecko cache version of that bound
                    // channel is non-null and nonzero, e.g. a cached version of 0 gives low
                    // priority.
                    if (resourcePackageModel.updatePriority != UpdatePriority.HIGH) {
                        String channel = resourcePackageModel.channel;
                        DeferredValue deferredValue = RegionManager2.geckoBindingConfig;
                        if (((SparkDeployGeckoBindingUpdateConfig) deferredValue.getValue()).enable) {
                            String boundChannel = ((SparkDeployGeckoBindingUpdateConfig) deferredValue.getValue()).bindings.get(channel);
                            if (boundChannel != null && !a0.LJJJ(boundChannel)) {
                                Long cacheVersion = GeckoServiceHolder.getGeckoService().getCacheVersion(boundChannel, true);
                                lowPriority = cacheVersion == null || cacheVersion.longValue() == 0L;
                            } else {
                                lowPriority = true;
                            }
                        } else {
                            lowPriority = true;
                        }
                    } else {
                        lowPriority = false;
                    }
                    String channel = resourcePackageModel.channel;
                    String version = resourcePackageModel.version;
                    // An empty version, a null parse result or any exception during parsing leaves
                    // versionCode at 0.
                    if (version.length() != 0) {
                        try {
                            Integer parsed = CastIntegerProtector.parseInt(version);
                            if (parsed != null) {
                                versionCode = parsed.intValue();
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    // The app's access key is passed when a0.LJJJ returns false for it and null
                    // otherwise; every package of one app shares it.
                    String appAccessKey = !a0.LJJJ(accessKey) ? accessKey : null;
                    geckoInfos.add(new GeckoInfo(versionCode, channel, appAccessKey, lowPriority));
                }
            }
            CollectionsKt__MutableCollectionsKt.addAll(allInfos, geckoInfos);
        }
        List infoList = CollectionsKt___CollectionsKt.toList(allInfos);
        // The full list is published in one call, after stale entries have been erased.
        GeckoServiceHolder.getGeckoService().setAppCaches(infoList);
    }

    @Override
    public final void run() {
        // Trace markers bracket the update; throwables that ExceptionFilter deems ignorable are
        // swallowed, others propagate.
        TraceLogger.begin("SparkAppRepositoryImpl@e4de.update$1");
        try {
            updateApps();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        // Reached after success or an ignorable failure.
        TraceLogger.end("SparkAppRepositoryImpl@e4de.update$1");
    }
}
