/*
 * On each invoke, resolves the scope configuration for the stored DeferredValue2 and calls its
 * ability host factory, returning null when no factory is configured.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeFunctionF extends LambdaBase implements Function0 {
   public final DeferredValue2 owner;

   @Override
   public Object invoke() {
      Function0<AbilityHost> function = ScopeConfigs.resolve(this.owner).abilityHostFactory;
      return function != null ? function.invoke() : null;
   }

   public ScopeFunctionF(DeferredValue2 owner) {
      super(0);
      this.owner = owner;
   }
}
