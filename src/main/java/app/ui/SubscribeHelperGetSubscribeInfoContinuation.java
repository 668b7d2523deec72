/*
 * Holds suspension state for SubscribeHelper.getSubscribeInfo, which has several suspension points
 * but no saved slots here: only the helper, the last delivered result and a label. On resumption
 * invokeSuspend records the result, flags the label and re-enters getSubscribeInfo with itself as
 * the continuation.
 */
package app.ui;

@SuspendDebugInfo(
  c = "com.ss.android.ugc.aweme.notification.utils.SubscribeHelper",
  f = "SubscribeHelper.kt",
  l = {
    87,123,126
  },
  m = "getSubscribeInfo"
)
public final class SubscribeHelperGetSubscribeInfoContinuation extends SuspendContinuationImpl {
  public Object result;

  public int label;

  public final SubscribeHelper subscribeHelper;

  public SubscribeHelperGetSubscribeInfoContinuation(SubscribeHelper subscribeHelper,
    Continuation<? super SubscribeHelperGetSubscribeInfoContinuation> continuation) {
    super((Continuation) continuation);
    this.subscribeHelper = subscribeHelper;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    TraceLogger.begin("SubscribeHelper@2963.getSubscribeInfo$1");
    this.result = $result;
    // sign bit marks the call as a resumption
    this.label
    |= 1 << 31;
    // The value from getSubscribeInfo is returned unchanged, and the trace span closes only after
    // that call returns.
    $result = this.subscribeHelper.getSubscribeInfo(0, null, this);
    TraceLogger.end("SubscribeHelper@2963.getSubscribeInfo$1");
    return $result;
  }
}
