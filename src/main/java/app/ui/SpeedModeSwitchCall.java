/*
 * A Callable that performs a requested network switch for the speed mode service and returns Unit.
 * Type 0 drives the TTWiFiCellSwitcher singleton: it starts the switcher and triggers a move to
 * CELL when wifiEnabled is set and to WIFI when cellEnabled is set. Type 1 makes the matching
 * requests through the service's switch manager instead. Any other type does nothing. Trace begin
 * and end calls bracket the work.
 */
package app.ui;

import com.bytedance.ttnet.TTWiFiCellSwitcher;
import com.ss.android.ugc.aweme.net.mutli.network.SpeedModeServiceImpl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SpeedModeSwitchCall<V> implements Callable {
   public final int type;
   public final boolean wifiEnabled;
   public final SpeedModeServiceImpl service;
   public final boolean cellEnabled;

   public SpeedModeSwitchCall(int type, boolean wifiEnabled, SpeedModeServiceImpl service, boolean cellEnabled) {
      this.type = type;
      this.wifiEnabled = wifiEnabled;
      this.service = service;
      this.cellEnabled = cellEnabled;
   }

   @Override
   public final Object call() {
      TraceLogger.begin("SpeedModeServiceImpl@2150.switch$1");
      int type = this.type;
      if (type != 0) {
         if (type == 1) {
            // When both flags are set, both requests are issued in order, cellular first and then
            // Wi-Fi.
            if (this.wifiEnabled) {
               this.service.getSwitchManager().switchToCell();
            }

            if (this.cellEnabled) {
               this.service.getSwitchManager().switchToWifi();
            }
         }
      } else {
         if (this.wifiEnabled) {
            // The value read here is discarded; only the call itself is used before the singleton
            // is started.
            this.service.wifiCellSwitcher.getValue();
            TTWiFiCellSwitcher.inst().start();
            TTWiFiCellSwitcher.inst().triggerSwitchingToNetwork(SwitchNetworkType.CELL);
         }

         if (this.cellEnabled) {
            this.service.wifiCellSwitcher.getValue();
            TTWiFiCellSwitcher.inst().start();
            TTWiFiCellSwitcher.inst().triggerSwitchingToNetwork(SwitchNetworkType.WIFI);
         }
      }

      Unit result = Unit.INSTANCE;
      TraceLogger.end("SpeedModeServiceImpl@2150.switch$1");
      return result;
   }
}
