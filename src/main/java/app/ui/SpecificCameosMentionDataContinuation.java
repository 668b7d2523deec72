/*
 * Continuation state for MentionNetworkHelper.getSpecificCameosMentionData, which has two
 * suspension points. Three state slots keep values across them, and invokeSuspend re-enters the
 * helper with this object after recording the resume result.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.aigc.mention.MentionNetworkHelper", f = "MentionNetworkHelper.kt", l = {172, 191}, m = "getSpecificCameosMentionData")
public final class SpecificCameosMentionDataContinuation extends SuspendContinuationImpl {
   public Object stateA;
   public Object stateB;
   public Object stateC;
   public Object result;
   public int label;
   public final MentionNetworkHelper helper;

   public SpecificCameosMentionDataContinuation(MentionNetworkHelper helper, CoroutineContinuation<? super SpecificCameosMentionDataContinuation> completion) {
      super(completion);
      this.helper = helper;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("MentionNetworkHelper@f8bb.getSpecificCameosMentionData$1");
      this.result = $result;
      // Setting the sign bit flags a resume, so the helper continues from label instead of
      // starting over.
      this.label |= Integer.MIN_VALUE;
      Object var2 = this.helper.getSpecificCameosMentionData(null, null, null, this);
      TraceLogger.end("MentionNetworkHelper@f8bb.getSpecificCameosMentionData$1");
      return var2;
   }
}
