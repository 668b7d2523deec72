/*
 * Coroutine body that hands a quoted event to a message-event protocol only while its coroutine
 * scope is still active. create builds a new instance with the same protocol and event and stores
 * the receiver it is given in data; invoke runs create and then invokeSuspend, so data is set
 * before the check reads it. When the scope is no longer active, the event is dropped and Unit is
 * returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl$subscribeToStreams$3$2$1", f = "MessageListSubmitListAbilityImpl.kt", l = {}, m = "invokeSuspend")
public final class SubscribeToStreamsContinuation extends SuspendLambda implements Function2 {
    public final /* synthetic */ IMessageEventProtocol protocol;
    public final /* synthetic */ QuotedEvent event;

    public SubscribeToStreamsContinuation(IMessageEventProtocol protocol, QuotedEvent event, Continuation<? super SubscribeToStreamsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.protocol = protocol;
        this.event = event;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SubscribeToStreamsContinuation next = new SubscribeToStreamsContinuation(protocol, event, (Continuation) continuation);
        next.data = obj;
        return (Continuation<Unit>) (Continuation) next;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubscribeToStreamsContinuation) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MessageListSubmitListAbilityImpl@4ce5.subscribeToStreams$3$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // data is read as the scope, so it must be the receiver passed through create.
        if (CoroutineScopeFactory2.isActive((CoroutineScope2) data)) {
            protocol.dispatchEvent(event);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MessageListSubmitListAbilityImpl@4ce5.subscribeToStreams$3$2$1");
        return unit;
    }

    // Receiver from create; its activity decides whether the event is dispatched.
    public Object data;
}
