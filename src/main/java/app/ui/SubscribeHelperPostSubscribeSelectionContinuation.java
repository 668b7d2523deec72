/*
 * Holds suspension state for SubscribeHelper.postSubscribeSelection: the helper, the last
 * delivered result and a label, with no saved slots. On resumption invokeSuspend records the
 * result, flags the label and re-enters postSubscribeSelection with itself as the continuation,
 * returning that call's value.
 */
package app.ui;

@SuspendDebugInfo(
  c = "com.ss.android.ugc.aweme.notification.utils.SubscribeHelper",
  f = "SubscribeHelper.kt",
  l = {
    142
  },
  m = "postSubscribeSelection"
)
public final class SubscribeHelperPostSubscribeSelectionContinuation extends SuspendContinuationImpl {
  public Object result;

  public int label;

  public final SubscribeHelper subscribeHelper;

  public SubscribeHelperPostSubscribeSelectionContinuation(SubscribeHelper subscribeHelper,
    Continuation<? super SubscribeHelperPostSubscribeSelectionContinuation> continuation) {
    super((Continuation) continuation);
    this.subscribeHelper = subscribeHelper;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // The trace span covers storing the result, flagging the label and the whole re-entered
    // postSubscribeSelection call.
    TraceLogger.begin("SubscribeHelper@2963.postSubscribeSelection$1");
    this.result = $result;
    // sign bit marks the call as a resumption
    this.label |= 1 << 31;
    $result = this.subscribeHelper.postSubscribeSelection(0, null, null, this);
    TraceLogger.end("SubscribeHelper@2963.postSubscribeSelection$1");
    return $result;
  }
}
