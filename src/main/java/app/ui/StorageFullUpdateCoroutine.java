/*
 * Suspend lambda that tells whether a given storage sync state is SYNCED. invoke passes its first
 * argument to create, which stores it in state on a fresh instance. invokeSuspend then returns the
 * comparison result as a boxed Boolean without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.storage.sync.StorageSyncer$triggerFullUpdate$2$1", f = "StorageSyncer.kt", l = {}, m = "invokeSuspend")
public final class StorageFullUpdateCoroutine extends SuspendLambda implements Function2 {
    // Set only by create, so an instance made directly through the constructor holds null and
    // yields false.
    public Object state;

    public StorageFullUpdateCoroutine(Continuation<? super StorageFullUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StorageFullUpdateCoroutine storageFullUpdateCoroutine = new StorageFullUpdateCoroutine((Continuation) continuation);
        // The first argument passed to invoke becomes the state that invokeSuspend checks.
        storageFullUpdateCoroutine.state = obj;
        return (Continuation<Unit>) (Continuation) storageFullUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StorageSyncer@f38a.triggerFullUpdate$2$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Reference comparison against the enum constant: invoke(StorageSyncState.SYNCED, c)
        // returns true, while any other state or null returns false.
        Boolean boxBoolean = Boolean.valueOf(this.state == StorageSyncState.SYNCED);
        TraceLogger.end("StorageSyncer@f38a.triggerFullUpdate$2$1");
        return boxBoolean;
    }
}
