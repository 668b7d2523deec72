/*
 * Provides a zero-argument function that fetches the subscribe manager from the service locator
 * and returns a new LiveSubscribeDelegate on each call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;

import kotlin.jvm.functions.Function0;

public final class SubscribeServiceProvider extends LambdaBase implements Function0 {
   public SubscribeServiceProvider() {
      // Arity 0 matches Function0.
      super(0);
   }

   @Override
   public final Object invoke() {
      ServiceLocator26.get(ISubscribeService.class).getSubscribeManager();
      return new LiveSubscribeDelegate();
   }
}
