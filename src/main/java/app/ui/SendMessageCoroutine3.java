/*
 * Suspend lambda that starts sending a chat message. It builds the message loop, stamps a start
 * time, notifies the listeners, sets the message status and hands the message to the send service.
 * Its callback, SendMessageCallback4, carries the loop, block and listener on to the later steps.
 * The lambda returns Unit straight away and does not wait for the send to finish.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageSenderComponent;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@ContinuationDebugInfo(c = "com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageSenderComponent$sendMessage$2", f = "PigeonMessageSenderComponent.kt", l = {}, m = "invokeSuspend")
public final class SendMessageCoroutine3 extends SuspendLambda2 implements Function2 {
    public final Function2<ChatMessage4, Continuation2<? super SendResult>, Object> block;

    public final SendMessageListener listener;

    public final ChatMessage4 message;

    public final PigeonMessageSenderComponent component;

    public SendMessageCoroutine3(PigeonMessageSenderComponent pigeonMessageSenderComponent, ChatMessage4 chatMessage4, SendMessageListener sendMessageListener, Function2<? super ChatMessage4, ? super Continuation2<? super SendResult>, ? extends Object> function2, Continuation2<? super SendMessageCoroutine3> continuation) {
        super(2, (Continuation2) continuation);
        this.component = pigeonMessageSenderComponent;
        this.message = chatMessage4;
        this.listener = sendMessageListener;
        this.block = (Function2<ChatMessage4, Continuation2<? super SendResult>, Object>) (Function2) function2;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new SendMessageCoroutine3(this.component, this.message, this.listener, this.block, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) (Object) create(obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PigeonMessageSenderComponent@7b6b.sendMessage$2");
        // This body never suspends, so the suspended marker is not used.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume result is rethrown here before any message state changes.
        ResultUtils.throwOnFailure(obj);
        PigeonMessageSenderComponent component = this.component;
        ChatMessage4 message = this.message;
        SendMessageListener listener = this.listener;
        Function2 block = this.block;
        // The loop is created here with no parent continuation and only runs later, from the
        // success path of the callback.
        MessageLoopCoroutine loop = new MessageLoopCoroutine(component, message, null);
        // Prefer the server-synchronised clock when a base is known, otherwise the local clock.
        long serverTimeBase = TimeBase2.serverTimeBase;
        long startTime;
        // Both bases must be positive. Then the server base is moved forward by the time elapsed
        // since it was recorded: server base 1,000,000, elapsed base 5,000 and an elapsed time now
        // of 8,000 give 1,003,000.
        if (serverTimeBase > 0L && TimeBase2.elapsedRealtimeBase > 0L) {
            startTime = serverTimeBase + (SystemClock.elapsedRealtime() - TimeBase2.elapsedRealtimeBase);
        } else {
            startTime = System.currentTimeMillis();
        }
        // The monitoring extras are added only when the computed time is positive.
        if (startTime > 0L) {
            message.addExt("monitor_send_message_start_time", String.valueOf(startTime));
            message.addExt("monitor_send_message_platform", "android");
        }
        // The component's listener always hears onStart before the optional caller listener does.
        component.senderListener.onStart(message);
        if (listener != null) {
            listener.onStart(message);
        }
        // The status is changed before the lazily resolved send service is called, so the message
        // already carries it when the service receives it.
        message.setMsgStatus(1);
        ((MessageSendService) component.messageSendService.getValue()).sendMessage(message, new SendMessageCallback4(component, loop, message, block, listener));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PigeonMessageSenderComponent@7b6b.sendMessage$2");
        return unit;
    }
}
