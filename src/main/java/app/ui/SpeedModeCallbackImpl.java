/*
 * Adapts switch-state callbacks to the speed mode service, passing type, state and event unchanged
 * to onNetworkStateChanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.net.mutli.network.SpeedModeServiceImpl;

public final class SpeedModeCallbackImpl implements SpeedModeCallback {
   public final SpeedModeServiceImpl service;

   public SpeedModeCallbackImpl(SpeedModeServiceImpl service) {
      this.service = service;
   }

   @Override
   public final void onSwitchStateChanged(int type, int state, int event) {
      this.service.onNetworkStateChanged(type, state, event);
   }
}
