/*
 * Shows a toast with one fixed string for a HostActivity when the coroutine body runs. The
 * activity is captured at construction, and create copies it into a fresh instance that invoke
 * runs with Unit. The body checks the resume value, calls BotToast.showToast and returns Unit,
 * between trace markers with matching labels.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.common.utils.TakoEnterUtil$checkPreloadAndShow$1$2", f = "TakoEnterUtil.kt", l = {}, m = "invokeSuspend")
public final class TakoEnterToastCoroutine extends SuspendLambda implements Function2 {
    public final HostActivity activity;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoEnterUtil@4341.checkPreloadAndShow$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The resource id comes first and the activity second, the opposite of the
        // ToastBuilder-based callers, which take the host in the constructor and the text
        // afterward.
        BotToast.showToast(R.string.lft, activity);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoEnterUtil@4341.checkPreloadAndShow$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TakoEnterToastCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public TakoEnterToastCoroutine(HostActivity hostActivity, Continuation<? super TakoEnterToastCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = hostActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TakoEnterToastCoroutine(activity, (Continuation) continuation);
    }
}
