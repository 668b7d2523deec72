/*
 * Coroutine body for the subscription step of the assembly's onCreate. If the assembly has not yet
 * subscribed, it tells the hot-swap controller it was created. It then registers a
 * SubscribeSuccessHandler2 for SubscribeSuccessEvent on the global data channel, with the assembly
 * as owner. A null controller skips the callback, but the subscription is still made, and the
 * handler then ignores events. invoke runs a fresh copy built by create.
 */
package app.ui;

import com.bytedance.android.live.room.SubscribeSuccessEvent;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.aweme.live.SubsServiceMainActivityAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@DebugMetadata(c = "com.ss.android.ugc.aweme.live.SubsServiceMainActivityAssem$onCreate$1$1", f = "SubsServiceMainActivityAssem.kt", l = {}, m = "invokeSuspend")
public final class SubsServiceOnCreateCoroutine extends SuspendLambda implements Function2 {
    public final SubsServiceMainActivityAssem assembly;
    public final HotSwapController hotSwap;

    public SubsServiceOnCreateCoroutine(SubsServiceMainActivityAssem assembly, HotSwapController hotSwap, Continuation<? super SubsServiceOnCreateCoroutine> continuation) {
        super(2, continuation);
        this.assembly = assembly;
        this.hotSwap = hotSwap;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("SubsServiceMainActivityAssem@401a.onCreate$1$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // hasSubscribed is read but not set in this body, so code elsewhere decides whether a
        // later run subscribes again.
        if (!this.assembly.hasSubscribed) {
            HotSwapController controller = this.hotSwap;
            if (controller != null) {
                // Runs before the subscription is registered, so the controller learns of creation
                // before any success event can reach it.
                controller.onCreated();
            }
            // The assembly is given as the subscription owner, and the handler keeps the same
            // controller, which may be null.
            DataChannelGlobal.INSTANCE.subscribe(SubscribeSuccessEvent.class, this.assembly, new SubscribeSuccessHandler2(this.hotSwap));
        }
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("SubsServiceMainActivityAssem@401a.onCreate$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubsServiceOnCreateCoroutine(this.assembly, this.hotSwap, (Continuation) continuation);
    }
}
