/*
 * Launches per-feature and per-module subscription jobs in the lifecycle scope of a static owner,
 * gated by a stable-mode setting. Every feature entry point routes to launchInternal, which picks
 * a dispatcher and may cache the job by feature name. launchModule starts a module job without
 * caching. The owner must be set before any launch, or the call does nothing.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.broadcast.stablemode.DowngradeDecision;
import com.bytedance.android.livesdk.livesetting.performance.BroadcastNewStableModeSetting;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StableModeManager {
    public static boolean enabled = false;
    public static LifecycleOwner owner;
    public static ThreeArgCallback<? super Boolean, ? super DegradeLevel, ? super DegradeLevel, Unit> degradeCallback;
    public static DowngradeDecision downgradeDecision;
    public static final EventFlow2 scope;
    /**
     * Jobs are keyed by feature name, so a second launch for the same name replaces the stored
     * job.
     */
    public static final Map<String, Job2> jobs;

    static {
        scope = ChannelFactory2.create$default(1, 10, null, 4);
        jobs = new LinkedHashMap<>();
    }

    public static void launchBaseCapability(BaseFeature feature, Function2 function2) {
        // Passes ioDispatch and noCache as true, so these jobs run on the IO dispatcher and are
        // never cached; launchRevenue and launchRoomFunction do the same.
        launchInternal(ModuleEnum.BASE_CAPABILITY.getModuleName(), feature.getFeatureName(), false, true, true, function2);
    }

    public static void launchRevenue(FeatureKey key, Function2 function2) {
        launchInternal(ModuleEnum.REVENUE.getModuleName(), key.getFeatureName(), false, true, true, function2);
    }

    public static void launchRoomFunction(RoomFeature feature, Function2 function2) {
        launchInternal(ModuleEnum.ROOM_FUNCTION.getModuleName(), feature.getFeatureName(), false, true, true, function2);
    }

    public static void launchModule(ModuleEnum module, boolean useDefault, Function1 block) {
        LifecycleCoroutineScope lifecycleScope;
        // Same gating as launchInternal, but the module job runs through launchAsync and is not
        // stored.
        if (!BroadcastNewStableModeSetting.INSTANCE.enable()) {
            return;
        }
        LifecycleOwner lifecycleOwner = owner;
        if (lifecycleOwner != null && (lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner)) != null) {
            LifecycleLauncher.launchAsync(lifecycleScope, new SubscribeModuleJob(module, useDefault, block, null));
        }
    }

    public static void launchLinkMic(DegradeType degradeType, boolean useDefault, Function2 function2, int flags) {
        // Bit 2 forces useDefault to false, bit 4 sets ioDispatch and bit 8 sets noCache. Flags 6
        // gives useDefault false, IO dispatch and a cached job.
        if ((flags & 2) != 0) {
            useDefault = false;
        }
        boolean bl2 = (flags & 4) != 0;
        launchInternal(ModuleEnum.LINK_MIC.getModuleName(), degradeType.getFeatureName(), useDefault, bl2, (flags & 8) != 0, function2);
    }

    /**
     * Decodes flags the same way as launchLinkMic.
     */
    public static void launchPublicScreen(BlockKey key, boolean useDefault, Function2 function2, int flags) {
        if ((flags & 2) != 0) {
            useDefault = false;
        }
        boolean bl2 = (flags & 4) != 0;
        launchInternal(ModuleEnum.PUBLIC_SCREEN.getModuleName(), key.getFeatureName(), useDefault, bl2, (flags & 8) != 0, function2);
    }

    public static void launchInternal(String moduleName, String featureName, boolean useDefault, boolean ioDispatch, boolean noCache, Function2 block) {
        LifecycleCoroutineScope lifecycleScope;
        TaskDispatcher dispatcher;
        // With the setting off, nothing launches and nothing is cached.
        if (!BroadcastNewStableModeSetting.INSTANCE.enable()) {
            return;
        }
        LaunchedJob job = null;
        LifecycleOwner lifecycleOwner = owner;
        // A null owner leaves job null, so the cache step below stores nothing.
        if (lifecycleOwner != null && (lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner)) != null) {
            if (ioDispatch) {
                DispatcherHolder holder = CoroutineDispatchers.holder;
                dispatcher = IoDispatcher.dispatcher;
            } else {
                dispatcher = CoroutineDispatchers.defaultDispatcher;
            }
            job = CoroutineLauncher6.launch$default(lifecycleScope, dispatcher, null, new SubscribeFeatureJob(moduleName, featureName, block, useDefault, null), 2);
        }
        // Only jobs launched with noCache false are kept, under featureName.
        if (!noCache) {
            if (job != null) {
                jobs.put(featureName, job);
            }
        }
    }
}
