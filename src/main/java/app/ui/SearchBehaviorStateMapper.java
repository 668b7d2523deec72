/*
 * Ignores the current state and builds a SearchBehaviorState from a SearchBehaviorSource action.
 * It passes sourceId, targetId, the extras map and enabled, in that order.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class SearchBehaviorStateMapper extends LambdaBase implements Function2 {
   public SearchBehaviorStateMapper() {
      super(2);
   }

   @Override
   public final Object invoke(Object state, Object action) {
      SearchBehaviorSource source = (SearchBehaviorSource)action;
      Map<String, String> extras = source.extras;
      String sourceId = source.sourceId;
      boolean enabled = source.enabled;
      String targetId = source.targetId;
      return new SearchBehaviorState(sourceId, targetId, extras, enabled);
   }
}
