/*
 * A zero-argument function whose every invoke builds a new SpeedModeCallbackImpl bound to the
 * captured service. super(0) records that arity.
 */
package app.ui;

import com.ss.android.ugc.aweme.net.mutli.network.SpeedModeServiceImpl;

import kotlin.jvm.functions.Function0;

public final class SpeedModeListenerProvider extends LambdaBase implements Function0 {
   public final SpeedModeServiceImpl service;

   public SpeedModeListenerProvider(SpeedModeServiceImpl service) {
      super(0);
      this.service = service;
   }

   @Override
   public final Object invoke() {
      return new SpeedModeCallbackImpl(this.service);
   }
}
