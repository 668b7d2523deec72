/*
 * On each invoke, resolves the scope configuration for the stored DeferredValue2 through
 * ScopeConfigs and returns its parentScope field.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeFieldB extends LambdaBase implements Function0 {
   public final DeferredValue2 owner;

   @Override
   public Object invoke() {
      return ScopeConfigs.resolve(this.owner).parentScope;
   }

   public ScopeFieldB(DeferredValue2 owner) {
      super(0);
      this.owner = owner;
   }
}
