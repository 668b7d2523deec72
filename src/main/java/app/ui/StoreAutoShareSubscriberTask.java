/*
 * Emits the negation of isChecked on BulletinBoardAutoShareDataManager's shared auto-share
 * subject, if that subject exists. It does the same as the revert branch of the result task but
 * checks no response. Whenever the subject exists, running it pushes the opposite of the requested
 * value. invoke builds a new instance via create with the same flag.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinBoardAutoShareDataManager$storeAutoShareIsChecked$1$2", f = "BulletinBoardAutoShareDataManager.kt", l = {}, m = "invokeSuspend")
public final class StoreAutoShareSubscriberTask extends SuspendLambda implements Function2 {

    // The requested value; only its negation is ever emitted.
    public final boolean isChecked;


    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BulletinBoardAutoShareDataManager@f5bc.storeAutoShareIsChecked$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ValueSubject<Boolean> behaviorSubject = BulletinBoardAutoShareDataManager.autoShareSubject;
        Unit unit;
        // A null subject means no one can be notified, and the body then returns null rather than
        // Unit.
        if (behaviorSubject != null) {
            // With isChecked true, subscribers receive false.
            behaviorSubject.onNext(!this.isChecked);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceSection.end("BulletinBoardAutoShareDataManager@f5bc.storeAutoShareIsChecked$1$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((StoreAutoShareSubscriberTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public StoreAutoShareSubscriberTask(boolean isChecked, Continuation<? super StoreAutoShareSubscriberTask> continuation) {
        // Arity 2 matches Function2: an ignored first argument plus the continuation.
        super(2, (Continuation) continuation);
        this.isChecked = isChecked;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StoreAutoShareSubscriberTask(this.isChecked, (Continuation) continuation);
    }
}
