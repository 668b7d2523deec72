/*
 * Returns the LiveStateApi registered with ServiceLocator12 instead of building a network client,
 * calling getInstance before the static lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.feedpage.LiveStateApi;

import kotlin.jvm.functions.Function0;

public final class ServiceLiveStateApiFactory extends LambdaBase implements Function0 {
   public ServiceLiveStateApiFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      ServiceLocator12.getInstance();
      return ServiceLocator12.getService(LiveStateApi.class);
   }
}
