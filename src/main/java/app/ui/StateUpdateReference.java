/*
 * Kotlin function reference that passes an ApiState and a Continuation to onStateUpdate on the
 * bound FullWidthHorizontalHelper and returns that suspend call's result.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.model.ApiState;
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper;

import kotlin.jvm.functions.Function2;

public final class StateUpdateReference extends FunctionReferenceImpl implements Function2, SuspendMarker {
    public StateUpdateReference(FullWidthHorizontalHelper helper) {
        super(2, helper, FullWidthHorizontalHelper.class, "onStateUpdate", "onStateUpdate(Lcom/ss/android/ugc/effectmanager/common/model/ApiState;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ApiState state = (ApiState)p1;
        Continuation continuation = (Continuation)p2;
        // The result is returned unchanged and may be the coroutine suspension marker instead of a
        // final value.
        return ((FullWidthHorizontalHelper)super.receiver).onStateUpdate(state, continuation);
    }
}
