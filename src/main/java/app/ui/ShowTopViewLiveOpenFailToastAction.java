/*
 * Shows a persistent toast from a fixed string resource on the activity found from a captured
 * Context, as the body of a suspend lambda. TuxDialogHelper.findActivity maps the context to an
 * Activity, and if it returns null no toast is shown. invoke builds a fresh instance through
 * create and runs invokeSuspend with Unit, which is always the result.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(className = "com.ss.android.ugc.aweme.commercialize.utils.TopViewUtils$topViewLiveOpen$1$onFailure$1", fileName = "TopViewUtils.kt", lines = {}, methodName = "invokeSuspend")
public final class ShowTopViewLiveOpenFailToastAction extends SuspendLambda implements Function2 {
    public final Context context;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("TopViewUtils@5e6a.topViewLiveOpen$1$onFailure$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resumed value is rethrown before the activity lookup.
        ResultUtils.throwOnFailure(object);
        Activity findActivity = TuxDialogHelper.findActivity(this.context);
        // A context with no reachable activity only skips the toast. The trace still ends and Unit
        // is returned.
        if (findActivity != null) {
            ToastBuilder6 toast = new ToastBuilder6(findActivity);
            // Persistence is set here, while ShowTopViewLiveOpenSuccessToastAction sets none.
            toast.setPersistent(true);
            toast.setTextRes(R.string.lft);
            toast.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TopViewUtils@5e6a.topViewLiveOpen$1$onFailure$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowTopViewLiveOpenFailToastAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowTopViewLiveOpenFailToastAction(this.context, (Continuation) continuation);
    }

    public ShowTopViewLiveOpenFailToastAction(Context context2, Continuation<? super ShowTopViewLiveOpenFailToastAction> continuation) {
        super(2, (Continuation) continuation);
        this.context = context2;
    }
}
