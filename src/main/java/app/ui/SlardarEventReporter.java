/*
 * Filters events and forwards them to the strategy center. Loading the class registers the
 * "SlardarLog" stream, creates a single-thread executor and resolves the blacklist. reportEvent
 * then queues one SlardarEventTask for each event that passes.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.strategycenter.stream.CaiSlardarEventBlackList;
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class SlardarEventReporter {
    public static Set<String> blacklist;
    public static final StrategyStream logger;
    public static ExecutorService executor;

    static {
        blacklist = new HashSet<>();
        StrategyStream stream = new StrategyStream("SlardarLog", true);
        logger = stream;
        // The stream is registered here; if "SlardarLog" is already taken, the registry keeps the
        // existing stream.
        StrategyStreamRegistry.registerStream("SlardarLog", stream);
        ExecutorService newSingleExecutor = ExecutorsHook.newSingleExecutor();
        executor = newSingleExecutor;
        // Resolving the lazy value here triggers the settings read, and its set replaces the empty
        // placeholder.
        CaiSlardarEventBlackList blackList = (CaiSlardarEventBlackList) SlardarEventBlacklist.lazyBlackList.getValue();
        blacklist = blackList.caiSlardarEventBlackList;
    }

    public static void reportEvent(String eventName, JSONObject commonParams, JSONObject metricParams, JSONObject extraParams, JSONObject extraParams2) {
        // Events are dropped while the manager's hash-init flag is false. Null or blacklisted
        // names are dropped too, for example "bpea_event" under the built-in list.
        if (TTMStrategyCenterManager.INSTANCE.getHashInit()) {
            if (eventName != null && !blacklist.contains(eventName)) {
                try {
                    // A shut-down executor is replaced before submitting, and exceptions raised
                    // while submitting are swallowed.
                    if (executor.isShutdown()) {
                        executor = ExecutorsHook.newSingleExecutor();
                    }
                    executor.execute(new SlardarEventTask(eventName, commonParams, metricParams, extraParams, extraParams2));
                } catch (Exception e) {
                }
            }
        }
    }
}
