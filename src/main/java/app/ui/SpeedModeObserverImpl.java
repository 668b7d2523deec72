/*
 * Forwards speed changes to the service as type 0, passing the observer's type and network type as
 * the next two arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.net.mutli.network.SpeedModeServiceImpl;

public final class SpeedModeObserverImpl implements SpeedObserver {
   public final SpeedModeServiceImpl service;

   public SpeedModeObserverImpl(SpeedModeServiceImpl service) {
      this.service = service;
   }

   @Override
   public final void onSpeedChanged(int type, int networkType) {
      this.service.onNetworkStateChanged(0, type, networkType);
   }
}
