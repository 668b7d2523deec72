/*
 * Suspend task that posts a success or failure tip once an effect result is known. The success
 * flag is a plain boolean fixed when the task is built, and the failure text is passed in directly
 * rather than read from the map. create copies the flag, poster, map and failure text into a new
 * instance for the completion, and invoke runs that copy straight away with Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.bytedance.android.live.effect.schema.EffectSchemaDispatchCenter$setSingleEffect$1$1", f = "EffectSchemaDispatchCenter.kt", l = {}, m = "invokeSuspend")
public final class SingleEffectResultTips extends SuspendTask implements Function2 {
    // Kept by value, so later changes to the caller's result cannot change which tip is shown.
    public final boolean succeeded;
    public final BackgroundPoster poster;
    public final Map<String, String> params;
    public final String failTips;

    public SingleEffectResultTips(boolean z, BackgroundPoster backgroundPoster, Map<String, String> map, String str, SuspendContinuation<? super SingleEffectResultTips> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.succeeded = z;
        this.poster = backgroundPoster;
        this.params = map;
        this.failTips = str;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> completion) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new SingleEffectResultTips(this.succeeded, this.poster, this.params, this.failTips, (SuspendContinuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TimeLogger.log("EffectSchemaDispatchCenter@53fc.setSingleEffect$1$1");
        CoroutineMarkers.getSuspended();
        // A failure in the resumed value is rethrown before any tip is posted.
        ResultChecks.throwOnFailure(obj);
        // On success the map's "success_tips" value is posted, or null if the key is absent. On
        // failure the failTips string given to the constructor is posted.
        if (this.succeeded) {
            BackgroundPoster.post(this.params.get("success_tips"));
        } else {
            BackgroundPoster.post(this.failTips);
        }
        Unit unit = Unit.INSTANCE;
        TimeLogger.on("EffectSchemaDispatchCenter@53fc.setSingleEffect$1$1");
        return unit;
    }
}
