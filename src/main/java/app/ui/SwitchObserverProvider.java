/*
 * A zero-argument function that adds the service's speed observer to the shared
 * NetworkSwitchObserver and returns that shared observer. Each observer is added only if it is not
 * already a key. The add happens under the shared observer's monitor, the same lock held while
 * mode changes are broadcast.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.net.mutli.network.SpeedModeServiceImpl;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class SwitchObserverProvider extends LambdaBase implements Function0 {
   public final SpeedModeServiceImpl service;

   public SwitchObserverProvider(SpeedModeServiceImpl service) {
      super(0);
      this.service = service;
   }

   @Override
   public final Object invoke() {
      NetworkSwitchObserver registry = SwitchObserverHolder.INSTANCE;
      Object observer = this.service.speedObserver.getValue();
      if (observer == null) {
         // A null observer throws instead of being stored as a map key.
         throw new NullPointerException("observer == null");
      } else {
         synchronized(registry) {
            // Each observer is notified on the main thread.
            if (!registry.handlers.containsKey(observer)) {
               ((Map) registry.handlers).put(observer, new BPEAHandler(Looper.getMainLooper()));
            }

            // The shared observer is returned whether or not this call added an entry.
            return registry;
         }
      }
   }
}
