/*
 * Keeps the suspended state of StoryLinkShareParser.parse and re-enters parse with itself on each
 * resume, so parse can continue from the step recorded in label. The fields hold values parse
 * needs across a suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.external.composer.StoryLinkShareParser",
   f = "StoryLinkShareParser.kt",
   l = 83,
   m = "parse"
)
public final class StoryLinkShareParserContinuation extends SuspendContinuationImpl {
   public Object spilledLocal;
   public CreativeInfo creativeInfo;
   /**
    * result holds the value delivered by the latest resume and is stored before parse is
    * re-entered.
    */
   public Object result;
   public int label;
   public final StoryLinkShareParser parser;

   public StoryLinkShareParserContinuation(StoryLinkShareParser parser,
         CoroutineContinuation<? super StoryLinkShareParserContinuation> continuation) {
      super((CoroutineContinuation) continuation);
      this.parser = parser;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Trace begin and end wrap the re-entry so each resume shows up as its own traced span.
      TraceLogger.begin("StoryLinkShareParser@1a2a.parse$1");
      this.result = result;
      // 置位最高位，表示由 continuation 恢复调用
      this.label |= Integer.MIN_VALUE;
      // parse receives a null CreativeInfo plus this continuation, and its return value is passed
      // back unchanged.
      Object outcome = this.parser.parse((CreativeInfo) null, this);
      TraceLogger.end("StoryLinkShareParser@1a2a.parse$1");
      return outcome;
   }
}
