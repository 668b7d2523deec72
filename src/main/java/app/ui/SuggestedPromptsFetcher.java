/*
 * Wraps EPAICreatePanel.fetchSuggestedPrompts as a two-argument function. invoke casts its
 * arguments to a List and a Continuation, calls the method on the bound panel and returns its
 * result.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SuggestedPromptsFetcher extends FunctionReferenceBase implements Function2, SuspendFunctionMarker {
  public SuggestedPromptsFetcher(EPAICreatePanel panel) {
    super(2, panel, EPAICreatePanel.class, "fetchSuggestedPrompts", "fetchSuggestedPrompts(Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
  }

  @Override
  public final Object invoke(Object first, Object second) {
    List list = (List) first;
    Continuation continuation = (Continuation) second;
    return ((EPAICreatePanel) receiver).fetchSuggestedPrompts(list, continuation);
  }
}
