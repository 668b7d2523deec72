/*
 * Coroutine body for a search video holder: it tells the holder's click-search view model to
 * update the card at the stored position with false, then asks the cached click-search holder to
 * send a click search for the holder's aweme tagged AUTO_PLAY. It has no suspension points, so
 * each run finishes in a single pass between the trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder$getCSInfoAndStartTimer$1$1$1",
   f = "SearchVideoHolder.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SearchVideoCardTimerCoroutine extends SuspendLambda implements Function2 {
   public final SearchVideoHolder holder;
   public final int position;
   public final ClickSearchMixFeedHolder cachedState;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SearchVideoHolder@6f53.getCSInfoAndStartTimer$1$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows when the resumed result carries a failure, so nothing below runs then.
      ResultUtils.throwOnFailure(result);
      ClickSearchViewModel viewModel = this.holder.clickSearchViewModel;
      if (viewModel != null) {
         viewModel.updateSearchCard(this.position, false);
      }
      // cachedState is used without a null check, so the constructor must be given a non-null
      // holder.
      ClickSearchMixFeedHolder detailHolder = this.cachedState;
      Aweme aweme = this.holder.aweme;
      String aid;
      // A missing aweme or aid is sent as an empty string rather than null.
      if (aweme == null || (aid = aweme.getAid()) == null) {
         aid = "";
      }
      detailHolder.trySendClickSearch(aid, TriggerType.AUTO_PLAY);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("SearchVideoHolder@6f53.getCSInfoAndStartTimer$1$1$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // Copies the three captured values into a fresh instance bound to the new continuation;
      // invoke below runs that instance at once with Unit.
      return (Continuation<Unit>) (Continuation) new SearchVideoCardTimerCoroutine(this.holder, this.position, this.cachedState, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SearchVideoCardTimerCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   public SearchVideoCardTimerCoroutine(SearchVideoHolder holder, int position, ClickSearchMixFeedHolder cachedState, Continuation<? super SearchVideoCardTimerCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.holder = holder;
      this.position = position;
      this.cachedState = cachedState;
   }
}
