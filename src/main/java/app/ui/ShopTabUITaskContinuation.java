/*
 * Resumption frame for the static suspendWithUICallBackImpl. On resume, it stores the result, sets
 * the resumed bit and re-enters with its owner, null arguments and itself, so the call continues
 * from its label.
 */
package app.ui;

@SuspendInfo(
   c = "com.ss.android.ugc.aweme.ecommerce.mall.customdot.task.uitask.base.ShopTabUITaskBase",
   f = "ShopTabUITaskBase.kt",
   l = {134, 118},
   m = "suspendWithUICallBack$suspendImpl"
)
public final class ShopTabUITaskContinuation extends ContinuationFrame {
   // The valueRef and savedValue fields hold locals that the suspended call needs again after it
   // resumes.
   public ValueRef valueRef;
   public Object savedValue;
   public Object result;
   public int label;
   public final AbstractTabTask owner;

   public ShopTabUITaskContinuation(AbstractTabTask owner, CoroutineContinuation<? super ShopTabUITaskContinuation> completion) {
      super((CoroutineContinuation) completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ShopTabUITaskBase@5925.suspendWithUICallBack$1");
      this.result = result;
      // sign bit marks this frame as resumed for the suspend state machine
      this.label |= 0x80000000;
      Object outcome = AbstractTabTask.suspendWithUICallBackImpl(this.owner, null, null, this);
      TraceLogger.end("ShopTabUITaskBase@5925.suspendWithUICallBack$1");
      return outcome;
   }
}
