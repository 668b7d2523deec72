/*
 * On each invoke, resolves the scope configuration for the stored DeferredValue2 and calls its
 * board factory provider function, returning null when none is configured.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeFunctionB extends LambdaBase implements Function0 {
   public final DeferredValue2 owner;

   @Override
   public Object invoke() {
      Function0<BoardFactoryProvider> function = ScopeConfigs.resolve(this.owner).boardFactoryProvider;
      return function != null ? function.invoke() : null;
   }

   public ScopeFunctionB(DeferredValue2 owner) {
      super(0);
      this.owner = owner;
   }
}
