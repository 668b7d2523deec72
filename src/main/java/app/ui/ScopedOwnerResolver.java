/*
 * Returns the SearchTreeEntry that AbilityRegistry.getScope gives for the host's current lifecycle
 * owner, which must be an AssemHost; otherwise IllegalStateException is thrown. The scope stays
 * null unless the owner, read a second time, is also an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ScopedOwnerResolver extends LambdaBase implements Function0 {
   
   public final LifecycleContextHost host;
   
   @Override
   public Object invoke() {
      if (!(host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
         throw new IllegalStateException("Check failed.");
      } else {
         LifecycleOwner currentLifeCycleOwner = host.getCurrentLifeCycleOwner();
         SearchTreeEntry scope = null;
         if (currentLifeCycleOwner instanceof AssemHost) {
            AssemHost assemHost = (AssemHost) currentLifeCycleOwner;
            if (assemHost != null) {
               // Whatever getScope returns, null included, is passed straight back to the caller.
               scope = AbilityRegistry.getScope(assemHost);
            }
         }

         return scope;
      }
   }

   public ScopedOwnerResolver(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }
}
