/*
 * Continuation object for SendMessageUseCase.doSendMessage: its fields hold the message, request
 * and up to four other values while the network send is suspended. On resume it saves the incoming
 * value, sets label's top bit and calls doSendMessage with null arguments, false and itself. A
 * suspended marker is returned unchanged and anything else is wrapped by Result2.box_impl, with
 * each path ending the trace section.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.sendmsg.SendMsgUseCase", f = "SendMsgUseCase.kt", l = {
        285, 288, 328, 330, 363
}, m = "sendMessageOverNetwork-hUnOzRk$core_release")
public final class SendOverNetworkContinuation extends SuspendContinuationImpl {
  public Object cachedFourth;
  public Object cachedResult;
  public Object cachedSecond;
  public Object cachedThird;
  public int label;
  public ChatMessage4 message;
  public FetchRequest request;
  public final SendMessageUseCase useCase;

  public SendOverNetworkContinuation(SendMessageUseCase sendMessageUseCase, Continuation<? super SendOverNetworkContinuation> continuation) {
    super((Continuation) continuation);
    this.useCase = sendMessageUseCase;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceSection.begin("SendMsgUseCase@4b94.sendMessageOverNetwork$1");
    this.cachedResult = obj;
    this.label |= Integer.MIN_VALUE;
    Object object = this.useCase.doSendMessage(null, null, null, null, false, this);
    if (object == CoroutineSingletons.getCoroutineSuspended()) {
      TraceSection.end("SendMsgUseCase@4b94.sendMessageOverNetwork$1");
      return object;
    }
    Result2 result = Result2.box_impl(object);
    TraceSection.end("SendMsgUseCase@4b94.sendMessageOverNetwork$1");
    return result;
  }
}
