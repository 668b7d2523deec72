/*
 * Reports force-show shop tab progress as analytics events. reportStage and reportEnd each build a
 * parameter map, add the shared region fields from collectRegionParams, log the event, and then
 * log a message object holding the same values.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class ShopTabReporter {
    public static final ShopTabReporter INSTANCE = new ShopTabReporter();

    /**
     * Returns a mutable map of five region fields; store_idc becomes "" when unavailable, while
     * the other four values are put as returned.
     */
    public static Map collectRegionParams() {
        Pair[] pairArr = new Pair[5];
        String currentRegion = RegionProvider.getCurrentRegion();
        pairArr[0] = new Pair("current_region", currentRegion);
        String simRegion = RegionProvider.getSimRegion();
        pairArr[1] = new Pair("sim_region", simRegion);
        String sysRegion = RegionProvider.getSysRegion();
        pairArr[2] = new Pair("sys_region", sysRegion);
        String region = RegionProvider.getRegion();
        pairArr[3] = new Pair("region", region);
        StoreRegionCompanion.Companion.getClass();
        String storeIdc = StoreIdcHolder.INSTANCE.delegate.getStoreIdc();
        if (storeIdc == null) {
            storeIdc = "";
        }
        pairArr[4] = new Pair("store_idc", storeIdc);
        return MapUtilsKt.mutableMapOf(pairArr);
    }

    public static void reportEnd(long duration, String errorMsg, boolean success) {
        EventLogger eventLogger = EventLogger.INSTANCE;
        Pair[] pairArr = new Pair[3];
        // Success is sent as 1 and failure as 0, so success false gives is_success 0.
        Integer successValue = success ? 1 : 0;
        pairArr[0] = new Pair("is_success", successValue);
        Long duration2 = duration;
        pairArr[1] = new Pair("duration", duration2);
        // rd_mix_page is always sent as 1 for end events.
        pairArr[2] = new Pair("rd_mix_page", 1);
        Map mutableMapOf = MapUtilsKt.mutableMapOf(pairArr);
        MapUtils.putNonNullPairs(mutableMapOf, new Pair("error_msg", errorMsg));
        INSTANCE.getClass();
        // None of the region keys match the event keys, so putAll only adds fields and overwrites
        // nothing.
        mutableMapOf.putAll(collectRegionParams());
        eventLogger.getClass();
        EventLogger.logEvent("rd_tiktokec_force_show_shop_tab_end", mutableMapOf);
        LazyLogger lazyLogger = LazyLogger.LOGGER;
        ForceShowShopTabLog forceShowShopTabLog = new ForceShowShopTabLog(success, errorMsg, duration);
        lazyLogger.getClass();
        LazyLogger.log(forceShowShopTabLog);
    }

    /**
     * Logs one stage event: stage and step come from the enum values, and duration is put as
     * passed, so the caller chooses its clock.
     */
    public static void reportStage(NewInstallStep newInstallStep, CheckResult checkResult, long duration) {
        EventLogger eventLogger = EventLogger.INSTANCE;
        Pair[] pairArr = new Pair[3];
        String value = newInstallStep.getValue();
        pairArr[0] = new Pair("stage", value);
        String value2 = checkResult.getValue();
        pairArr[1] = new Pair("step", value2);
        Long duration2 = duration;
        pairArr[2] = new Pair("duration", duration2);
        Map mutableMapOf = MapUtilsKt.mutableMapOf(pairArr);
        INSTANCE.getClass();
        mutableMapOf.putAll(collectRegionParams());
        eventLogger.getClass();
        EventLogger.logEvent("rd_tiktokec_force_show_shop_tab_stage", mutableMapOf);
        LazyLogger lazyLogger = LazyLogger.LOGGER;
        // The message object formats the same stage, step and duration values into the stage log
        // line.
        ForceShowStageMessage forceShowStageMessage = new ForceShowStageMessage(newInstallStep, checkResult, duration);
        lazyLogger.getClass();
        LazyLogger.log(forceShowStageMessage);
    }
}
