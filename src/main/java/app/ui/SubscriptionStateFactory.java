/*
 * A zero-argument function that returns a new DisposableBag on each invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SubscriptionStateFactory extends Lambda2 implements Function0 {
   public SubscriptionStateFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new DisposableBag();
   }
}
