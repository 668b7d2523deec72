/*
 * A coroutine body that copies the survey panel's selection, expanded flag, duration and text from
 * their holders into a new SurveyState, then stores it in the current FeedCache3 under panelId.
 * invokeSuspend runs to completion in one call and returns Unit. Each invoke goes through create,
 * so the holders are read when the body runs, not when the lambda is built.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@SuspendMetadata(
   c = "com.ss.android.ugc.aweme.feed.survey.viewhelper.BackgroundSurveyComposeViewHelper$SurveyPanel$1$1",
   f = "BackgroundSurveyComposeViewHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SurveyPanelSuspendLambda extends SuspendLambdaBase implements Function2 {
   public final MutableValueHolder<Boolean> expanded;
   public final MutableValueHolder<Integer> selectedIndex;
   public final MutableValueHolder<Long> durationState;
   public final String panelId;
   public final MutableValueHolder<String> text;

   public SurveyPanelSuspendLambda(String panelId, MutableValueHolder<Integer> selectedIndex, MutableValueHolder<Boolean> expanded, MutableValueHolder<Long> durationState, MutableValueHolder<String> text, CoroutineContinuation<? super SurveyPanelSuspendLambda> completion) {
      super(2, (CoroutineContinuation) completion);
      this.panelId = panelId;
      this.selectedIndex = selectedIndex;
      this.expanded = expanded;
      this.durationState = durationState;
      this.text = text;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
      // Builds a new instance that shares the captured holders and is bound to the given
      // completion.
      return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SurveyPanelSuspendLambda(this.panelId, this.selectedIndex, this.expanded, this.durationState, this.text, (CoroutineContinuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each call creates a fresh instance and starts its body with Unit as the resume result.
      return ((SuspendBody) (Object) this.create(p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BackgroundSurveyComposeViewHelper@6ed.SurveyPanel$1$1");
      CoroutineIntrinsics.suspendedMarker();
      // A failed resume result is rethrown here, before any holder is read, so nothing is cached
      // on failure.
      ResultChecks.throwOnFailure(result);
      SurveyState state = new SurveyState();
      // The index goes through OrdersController.extractIndex instead of a direct getValue.
      state.selectedIndex = OrdersController.extractIndex(this.selectedIndex);
      state.expanded = this.expanded.getValue().booleanValue();
      // Reading through Number unboxes the holder's value to a primitive long.
      state.durationMs = ((Number)this.durationState.getValue()).longValue();
      state.text = this.text.getValue();
      LazyRef<FeedCache3> holderRef = FeedCache3.holder;
      FeedCache3 manager = FeedCacheProvider.getCurrent();
      // Saved under panelId. SurveyDismissLambda later removes saved SurveyState from this
      // manager's metaCache by its own key.
      manager.putMeta(this.panelId, state);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("BackgroundSurveyComposeViewHelper@6ed.SurveyPanel$1$1");
      return unit;
   }
}
