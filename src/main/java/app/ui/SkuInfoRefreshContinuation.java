/*
 * Resumes a suspended skuInfoRefresh call on a PdpRepository. The outcome is kept in result, label
 * receives its sign bit, and skuInfoRefresh runs again with this continuation inside trace begin
 * and end calls.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi$Companion", f = "PdpApi.kt", l = 734, m = "skuInfoRefresh")
public final class SkuInfoRefreshContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final PdpRepository companion;

   public SkuInfoRefreshContinuation(PdpRepository companion, CoroutineContinuation<? super SkuInfoRefreshContinuation> completion) {
      super(completion);
      this.companion = companion;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("PdpApi$Companion@3fbe.skuInfoRefresh$1");
      this.result = outcome;
      // Flags a resume so skuInfoRefresh continues from the stored label.
      this.label |= Integer.MIN_VALUE;
      outcome = this.companion.skuInfoRefresh(null, this);
      TraceLogger.end("PdpApi$Companion@3fbe.skuInfoRefresh$1");
      return outcome;
   }
}
