/*
 * Holds the paused state of SeaLiveBillboardBannerEffectHelper.realDisplayBanner between its two
 * suspension points. Its fields keep the data, root data, live data, callback, effect and effect
 * service while the coroutine waits. On resumption invokeSuspend saves the resumed value, sets the
 * high bit of labelBits and re-enters realDisplayBanner.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugInfo(
   fileName = "SeaLiveBillboardBannerEffectHelper.kt",
   lines = {36, 54},
   methodName = "realDisplayBanner",
   className = "com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.utils.SeaLiveBillboardBannerEffectHelper"
)
public final class SeaLiveRealDisplayBannerContinuation extends ContinuationImpl2 {

   // These fields are written by realDisplayBanner before it pauses and read back when it resumes;
   // this class never sets them itself.
   public Object data;
   public Object rootData;
   public Object liveData;
   public Function1 callback;
   public Object effect;
   public BillboardEffectService effectService;
   public Object result;
   public int labelBits;
   public final SeaLiveBillboardBannerEffectHelper outer;


   public SeaLiveRealDisplayBannerContinuation(SeaLiveBillboardBannerEffectHelper outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   public final Object invokeSuspend(Object result) {
      TraceSection.begin("SeaLiveBillboardBannerEffectHelper@78a3.realDisplayBanner$1");
      this.result = result;
      // flags the call as a resumption of the suspended method
      this.labelBits |= Integer.MIN_VALUE;
      // The six nulls are placeholders; on a resumed call the real inputs come from the fields
      // above.
      Object outcome = this.outer.realDisplayBanner(null, null, null, null, null, null, this);
      TraceSection.end("SeaLiveBillboardBannerEffectHelper@78a3.realDisplayBanner$1");
      return outcome;
   }
}
