/*
 * Handles the server response to a change of the auto-share setting. With error_code 0 it saves
 * the requested value through BulletinBoardAutoShareDataManager. Otherwise it logs the response
 * and emits the negation of isChecked on the shared auto-share subject, so subscribers go back to
 * the previous value. invoke builds a fresh instance via create that carries the same response and
 * flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinBoardAutoShareDataManager$storeAutoShareIsChecked$1$1", f = "BulletinBoardAutoShareDataManager.kt", l = {}, m = "invokeSuspend")
public final class StoreAutoShareResultTask extends SuspendLambda implements Function2 {

    public final BaseResponse response;
    // The value the user asked for: it is saved on success, and its negation is emitted on
    // failure.
    public final boolean isChecked;


    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BulletinBoardAutoShareDataManager@f5bc.storeAutoShareIsChecked$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with an exception, it is rethrown here and neither branch
        // runs.
        ResultKt.throwOnFailure(obj);
        Unit unit;
        // Only error_code 0 counts as success. Any other code takes the revert branch and nothing
        // is saved.
        if (this.response.error_code == 0) {
            BulletinBoardAutoShareDataManager.saveAutoShareChecked(this.isChecked);
            unit = Unit.INSTANCE;
        } else {
            // Server rejected the change: log it and push the previous state back
            int i = LogConfig.level;
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("storeAutoShareIsChecked sync server business error ").append(this.response);
            // The whole response object is appended to the message, so the log shows its string
            // form.
            AppLogger.log("BulletinBoardAutoShareDataManager", StringBuilderUtils.toString(newBuilder));
            ValueSubject<Boolean> behaviorSubject = BulletinBoardAutoShareDataManager.autoShareSubject;
            // If the subject does not exist yet, nothing is emitted and the body returns null
            // instead of Unit.
            if (behaviorSubject != null) {
                // For example, a failed request to turn sharing on emits false.
                behaviorSubject.onNext(!this.isChecked);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
        }
        TraceSection.end("BulletinBoardAutoShareDataManager@f5bc.storeAutoShareIsChecked$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((StoreAutoShareResultTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public StoreAutoShareResultTask(BaseResponse baseResponse, boolean isChecked, Continuation<? super StoreAutoShareResultTask> continuation) {
        super(2, (Continuation) continuation);
        this.response = baseResponse;
        this.isChecked = isChecked;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Both the response and the flag are carried into each new instance.
        return (Continuation<Unit>) (Continuation) new StoreAutoShareResultTask(this.response, this.isChecked, (Continuation) continuation);
    }
}
