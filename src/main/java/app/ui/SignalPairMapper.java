/*
 * Ignores the current state and copies a SignalPairSource's first and second values into a new
 * SignalPair.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class SignalPairMapper extends LambdaBase implements Function2 {
   public SignalPairMapper() {
      super(2);
   }

   @Override
   public final Object invoke(Object state, Object action) {
      SignalPairSource source = (SignalPairSource)action;
      return new SignalPair(source.first, source.second);
   }
}
