/*
 * Coroutine body that gets the social FI plugin installed, using the install state in
 * NowsInstallGate as a claim so one caller at a time starts a download. It exits early unless the
 * user asked or the ConfigModal flag is on. It runs onComplete at once when the plugin is
 * installed or already ready. Otherwise it moves UNKNOWN to DOWNLOADING before asking the plugin
 * service to install, and SocialFiDownloadCallback finishes the work. Each exit path ends the
 * trace section begun at the top.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService;

import java.util.concurrent.atomic.AtomicReference;

import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.plugin.SocialFIPluginManager$download$1", f = "SocialFIPluginManager.kt", l = {}, m = "invokeSuspend")
public final class SocialFiDownloadJob extends SuspendLambda implements Function2 {
    public Object scope;

    public final Context context;
    public final InterceptReason2 reason;
    public final Function0<Unit> onComplete;

    public SocialFiDownloadJob(InterceptReason2 reason, Function0<Unit> onComplete, Context context,
            Continuation<? super SocialFiDownloadJob> continuation) {
        super(2, continuation);
        this.reason = reason;
        this.onComplete = onComplete;
        this.context = context;
    }

    // Each run gets a fresh copy carrying the same reason, onComplete and context, with scope set
    // to the given value.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SocialFiDownloadJob job = new SocialFiDownloadJob(this.reason, this.onComplete, this.context, (Continuation<? super SocialFiDownloadJob>) completion);
        job.scope = value;
        return (Continuation<Unit>) (Continuation<?>) job;
    }

    @Override
    public final Object invoke(Object originalValue, Object objectValue) {
        return ((CoroutineScope) (Object) create(originalValue, (Continuation<?>) objectValue)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SocialFIPluginManager@f9c4.download$1");
        CoroutineSingletons.getCoroutineSuspended();
        // throwOnFailure rethrows if the resumed result holds an exception, before any state is
        // touched.
        ResultUtils.throwOnFailure(result);

        // Requests other than USER_INTERACTION do nothing while the ConfigModal flag is false.
        if (this.reason != InterceptReason2.USER_INTERACTION && !((Boolean) ConfigModal.lazyValue.getValue()).booleanValue()) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("SocialFIPluginManager@f9c4.download$1");
            return unit;
        }
        InstallState installState = (InstallState) NowsInstallGate.stateRef().get();
        // The state maps to a code: INSTALLED 1, DOWNLOADING 2, any other state 0, and null -1; 0
        // and -1 take the same path below.
        int stateOrdinal = -1;
        if (installState != null) {
            switch (installState) {
                case INSTALLED:
                    stateOrdinal = 1;
                    break;
                case DOWNLOADING:
                    stateOrdinal = 2;
                    break;
                default:
                    stateOrdinal = 0;
                    break;
            }
        }
        if (stateOrdinal == 1) {
            Function0<Unit> completion = this.onComplete;
            if (completion != null) {
                completion.invoke();
            }
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("SocialFIPluginManager@f9c4.download$1");
            return unit;
        }
        // A download already in flight is left to its own SocialFiDownloadCallback, so this
        // caller's onComplete is not run.
        if (stateOrdinal == 2) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("SocialFIPluginManager@f9c4.download$1");
            return unit;
        }
        // A plugin that is already present skips the download: the state jumps to DOWNLOADED, and
        // completion runs as after a successful install.
        if (NowsInstallGate.isPluginReady()) {
            NowsInstallGate.stateRef().set(InstallState.DOWNLOADED);
            NowsInstallGate.onInstalled(this.context);
            Function0<Unit> completion = this.onComplete;
            if (completion != null) {
                completion.invoke();
            }
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("SocialFIPluginManager@f9c4.download$1");
            return unit;
        }
        AtomicReference stateRef = NowsInstallGate.stateRef();
        InstallState expected = InstallState.UNKNOWN;
        InstallState newState = InstallState.DOWNLOADING;
        // Only the caller that swaps UNKNOWN for DOWNLOADING starts the install; the loop retries
        // while the state still reads UNKNOWN and exits once someone else has changed it.
        do {
            if (stateRef.compareAndSet(expected, newState)) {
                PluginInstallRequest2 request = new PluginInstallRequest2();
                request.packageName = "com.ss.android.ugc.aweme.df_social_fi";
                request.enabled = true;
                PluginDownloadConfig downloadConfig = new PluginDownloadConfig();
                boolean allowMobile = false;
                downloadConfig.allowMobile = allowMobile;
                request.listener = new PluginDownloadListener(downloadConfig);
                // The callback, not this job, moves the state out of DOWNLOADING once the install
                // succeeds or fails.
                request.callback = new SocialFiDownloadCallback(this.context, this.onComplete);
                PluginInstallTask task = new PluginInstallTask(request);
                Object invokeResult = null;
                // Any throwable from getting or calling the plugin service is caught as a
                // ResultFailure, so the claim can be undone below.
                try {
                    IPluginService service = (IPluginService) NowsInstallGate.pluginService.getValue();
                    if (service != null) {
                        service.installPlugin(task);
                        invokeResult = Unit.INSTANCE;
                    }
                    Result2.constructor_impl(invokeResult);
                } catch (Throwable invokeError) {
                    invokeResult = new ResultFailure(invokeError);
                    Result2.constructor_impl(invokeResult);
                }
                Throwable error = Result2.exceptionOrNull_impl(invokeResult);
                // On error the claim rolls back from DOWNLOADING to UNKNOWN, keeping any state
                // another path set meanwhile, so a later call can retry.
                if (error != null) {
                    AtomicReference stateRef2 = NowsInstallGate.stateRef();
                    InstallState oldState = InstallState.DOWNLOADING;
                    InstallState resetState = InstallState.UNKNOWN;
                    do {
                        if (stateRef2.compareAndSet(oldState, resetState)) {
                            break;
                        }
                    } while (stateRef2.get() == oldState);
                }
                Unit unit2 = Unit.INSTANCE;
                TraceLogger.end("SocialFIPluginManager@f9c4.download$1");
                return unit2;
            }
        } while (stateRef.get() == expected);
        // A lost claim ends here, and onComplete runs only if the state is now INSTALLED. For
        // example, a DOWNLOADED state with the plugin not ready returns without a callback.
        if (NowsInstallGate.stateRef().get() == InstallState.INSTALLED) {
            Function0<Unit> completion = this.onComplete;
            if (completion != null) {
                completion.invoke();
            }
        }
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("SocialFIPluginManager@f9c4.download$1");
        return unit3;
    }
}
