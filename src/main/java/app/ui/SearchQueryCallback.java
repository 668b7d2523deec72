/*
 * Wraps a two-argument function over messages and a keyword as a one-argument suspend block,
 * capturing the function and both values at construction. Invoking it with a completion makes a
 * fresh copy bound to that completion and runs the body at once, returning the function's list of
 * IMSearchResult.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        f = "IMSearchEngine.kt",
        c = "com.ss.android.ugc.aweme.im.search.sdk.impl.IMSearchEngine$doQuery$8",
        m = "invokeSuspend",
        l = {}
)
public final class SearchQueryCallback extends SuspendLambda implements Function1 {
   // BusinessInfoGrouper's invoke has this shape: it takes messages and a keyword and returns
   // grouped results.
   public final Function2<List<ConversationMessage>, String, List<IMSearchResult>> block;
   public final List<ConversationMessage> messages;
   public final String keyword;


   public SearchQueryCallback(Function2<? super List<ConversationMessage>, ? super String, ? extends List<IMSearchResult>> b, List<ConversationMessage> messages, String keyword, Continuation<? super SearchQueryCallback> completion) {
      super(1, (Continuation) completion);
      this.block = (Function2<List<ConversationMessage>, String, List<IMSearchResult>>) (Function2) b;
      this.messages = messages;
      this.keyword = keyword;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("IMSearchEngine@a240.doQuery$8");
      CoroutineIntrinsics.getCoroutineSuspended();
      // A failure value is rethrown before the function runs; invoke passes Unit, so the function
      // is called.
      ResultUtils.throwOnFailure($result);
      Object outcome = this.block.invoke(this.messages, this.keyword);
      TraceLogger.end("IMSearchEngine@a240.doQuery$8");
      return outcome;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      // A fresh instance per completion, reusing the same function, message list and keyword
      // references.
      return (Continuation<Unit>)(Continuation)(new SearchQueryCallback(this.block, this.messages, this.keyword, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object p1) {
      return ((SearchQueryCallback)(Object)this.create((Continuation)p1)).invokeSuspend(Unit.INSTANCE);
   }
}
