/*
 * Opens the story camera record screen from a coroutine body by calling the action's
 * realOpenRecord with a stored context and bundle. invoke builds a copy through create, bound to
 * the given continuation, and runs its body at once, ignoring its first argument. The body never
 * suspends, so the call returns Unit once realOpenRecord returns.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.social.creation.mediapicker.navigation.StoryCameraRecordAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(className = "com.ss.android.ugc.aweme.social.creation.mediapicker.navigation.StoryCameraRecordAction$open$1", fileName = "StoryCameraRecordAction.kt", lines = {}, method = "invokeSuspend")
public final class StoryCameraOpenCoroutine extends SuspendLambda implements Function2 {
    public final StoryCameraRecordAction action;
    public final Context context;
    public final Bundle bundle;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceSection.begin("StoryCameraRecordAction@f240.open$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);

        this.action.realOpenRecord(this.context, this.bundle);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StoryCameraRecordAction@f240.open$1");
        return unit;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invoke runs on a new instance, but the action, context and bundle are passed by
        // reference, so every run shares those same objects.
        return ((StoryCameraOpenCoroutine) (Object) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    public StoryCameraOpenCoroutine(StoryCameraRecordAction action, Context context, Bundle bundle, Continuation<? super StoryCameraOpenCoroutine> continuation) {
        // Arity 2 matches Function2: the receiver argument and the continuation.
        super(2, (Continuation) continuation);
        this.action = action;
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StoryCameraOpenCoroutine(action, context, bundle, (Continuation) continuation);
    }
}
