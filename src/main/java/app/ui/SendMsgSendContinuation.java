/*
 * Continuation object for SendMessageUseCase.sendMessage: it keeps the send context and other
 * values across suspension points. On resume it stores the incoming value, sets label's top bit
 * and calls sendMessage again with itself and null or false arguments. A suspended marker is
 * returned as is, and any other value is wrapped by Result2.box_impl.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.sendmsg.SendMsgUseCase", f = "SendMsgUseCase.kt", l = {
        221, 235, 257, 259
}, m = "send-yxL6bBk")
public final class SendMsgSendContinuation extends SuspendContinuationImpl {
  public Object cachedMsg;
  public Object cachedResult;
  public int label;
  public SendContext sendContext;
  public final SendMessageUseCase useCase;

  public SendMsgSendContinuation(SendMessageUseCase sendMessageUseCase, Continuation<? super SendMsgSendContinuation> continuation) {
    super((Continuation) continuation);
    this.useCase = sendMessageUseCase;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceSection.begin("SendMsgUseCase@4b94.send$1");
    this.cachedResult = obj;
    this.label |= Integer.MIN_VALUE;
    Object object = this.useCase.sendMessage(null, null, false, null, this);
    if (object == CoroutineSingletons.getCoroutineSuspended()) {
      TraceSection.end("SendMsgUseCase@4b94.send$1");
      return object;
    }
    Result2 result = Result2.box_impl(object);
    TraceSection.end("SendMsgUseCase@4b94.send$1");
    return result;
  }
}
