/*
 * Holds the paused state of SeaLiveBillboardBannerEffectHelper.realCancelEffect, the sea-region
 * counterpart of the billboard cancel frame. On resumption invokeSuspend keeps the resumed value,
 * sets the resumption bit in labelBits and calls realCancelEffect again with this object, inside a
 * trace section named for that helper.
 */
package app.ui;

@DebugInfo(
   fileName = "SeaLiveBillboardBannerEffectHelper.kt",
   lines = {94},
   methodName = "realCancelEffect",
   className = "com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.utils.SeaLiveBillboardBannerEffectHelper"
)
public final class SeaLiveRealCancelEffectContinuation extends ContinuationImpl2 {

   public Object result;
   public int labelBits;
   public final SeaLiveBillboardBannerEffectHelper outer;


   public SeaLiveRealCancelEffectContinuation(SeaLiveBillboardBannerEffectHelper outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   public final Object invokeSuspend(Object result) {
      TraceSection.begin("SeaLiveBillboardBannerEffectHelper@78a3.realCancelEffect$1");
      this.result = result;
      // flags the call as a resumption of the suspended method
      this.labelBits |= Integer.MIN_VALUE;
      // null stands in for the effect argument, which the resumed call does not take from its
      // parameter; the outcome, possibly the suspended marker, is returned unchanged.
      Object outcome = this.outer.realCancelEffect(null, this);
      TraceSection.end("SeaLiveBillboardBannerEffectHelper@78a3.realCancelEffect$1");
      return outcome;
   }
}
