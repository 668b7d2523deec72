/*
 * Shows a toast from a fixed string resource on the activity found from a captured Context, as the
 * body of a suspend lambda. TuxDialogHelper.findActivity maps the context to an Activity, and if
 * it returns null nothing is shown. invoke builds a fresh instance through create and runs
 * invokeSuspend with Unit, which is always the result.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(className = "com.ss.android.ugc.aweme.commercialize.utils.TopViewUtils$topViewLiveOpen$1$onResponse$1", fileName = "TopViewUtils.kt", lines = {}, methodName = "invokeSuspend")
public final class ShowTopViewLiveOpenSuccessToastAction extends SuspendLambda implements Function2 {
    public final Context context;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("TopViewUtils@5e6a.topViewLiveOpen$1$onResponse$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resumed value is rethrown before the activity lookup.
        ResultUtils.throwOnFailure(object);
        Activity findActivity = TuxDialogHelper.findActivity(this.context);
        // With no activity, the toast is skipped but the trace still ends normally.
        if (findActivity != null) {
            ToastBuilder6 toast = new ToastBuilder6(findActivity);
            // No setPersistent call is made, unlike ShowTopViewLiveOpenFailToastAction, so the
            // builder's default applies.
            toast.setTextRes(R.string.ya2);
            toast.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TopViewUtils@5e6a.topViewLiveOpen$1$onResponse$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowTopViewLiveOpenSuccessToastAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowTopViewLiveOpenSuccessToastAction(this.context, (Continuation) continuation);
    }

    public ShowTopViewLiveOpenSuccessToastAction(Context context2, Continuation<? super ShowTopViewLiveOpenSuccessToastAction> continuation) {
        super(2, (Continuation) continuation);
        this.context = context2;
    }
}
