/*
 * Ignores the current state and turns a SignalFlagSource into a SearchStackState with its stackId
 * and true.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class SignalFlagMapper extends LambdaBase implements Function2 {
   public SignalFlagMapper() {
      super(2);
   }

   @Override
   public final Object invoke(Object state, Object action) {
      SignalFlagSource source = (SignalFlagSource)action;
      return new SearchStackState(source.stackId, true);
   }
}
