/*
 * Handles one network state notification for the speed mode service and returns Unit. The
 * experiment mode value chooses the path. Mode 1 requests switches directly and updates the
 * service's two cellular flags. Modes 2 and 3 pass only type 0 or only type 1, respectively, to
 * handleNetworkState. Mode 4 reports type 0 and passes type 1 to handleNetworkState. Other modes
 * go straight to the final step, which tells the speed mode setting whether cellular is in use.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.net.mutli.network.SpeedModeServiceImpl;
import com.ss.android.ugc.aweme.setting.services.ISpeedModeSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpeedModeSwitchTask extends LambdaBase implements Function0 {
   public final SpeedModeServiceImpl service;
   public final int type;
   public final int state;
   public final int event;

   public SpeedModeSwitchTask(SpeedModeServiceImpl service, int type, int state, int event) {
      super(0);
      this.service = service;
      this.type = type;
      this.state = state;
      this.event = event;
   }

   @Override
   public final Object invoke() {
      // The experiment group decides which path handles the new network state.
      switch(((Number)SpeedModeExperiment.MODE.getValue()).intValue()) {
      case 1: {
         SpeedModeServiceImpl service = this.service;
         int type = this.type;
         int state = this.state;
         int event = this.event;
         // For type 0, event 1 requests switchNetwork(0, true, false), event 3 requests
         // switchNetwork(0, false, true), and other events request nothing. The state is reported
         // in every case.
         if (type == 0) {
            if (event == 1) {
               service.switchNetwork(0, true, false);
            } else if (event == 3) {
               service.switchNetwork(0, false, true);
            }

            // The returned manager is discarded; reportState is called statically.
            service.getSwitchManager();
            CellSwitchManager.reportState(type, state, event, null);
            // True only for event 2 with state 1. Any other type-0 event in this mode resets it to
            // false.
            service.netSwitchedToCell = event == 2 && state == 1;
         } else if (type == 1) {
            if (event == SwitchManagerState.READY_SWITCH_TO_CELL.getValue()) {
               service.switchNetwork(1, true, false);
            } else if (event == SwitchManagerState.READY_SWITCH_TO_WIFI.getValue()) {
               service.switchNetwork(1, false, true);
            }

            // True only when the event equals CELL and the state equals READY_SWITCH_TO_CELL; any
            // other type-1 event in this mode clears it.
            service.managerSwitchedToCell = event == SwitchManagerState.CELL.getValue()
                  && state == SwitchManagerState.READY_SWITCH_TO_CELL.getValue();
         }
         break;
      }
      case 2:
         if (this.type == 0) {
            this.service.handleNetworkState(this.type, this.state, this.event);
         }
         break;
      case 3:
         if (this.type == 1) {
            this.service.handleNetworkState(this.type, this.state, this.event);
         }
         break;
      case 4: {
         SpeedModeServiceImpl service = this.service;
         int type = this.type;
         int state = this.state;
         int event = this.event;
         if (type == 0) {
            service.getSwitchManager();
            CellSwitchManager.reportState(type, state, event, null);
         } else if (type == 1) {
            service.handleNetworkState(type, state, event);
         }
         break;
      }
      default:
         break;
      }

      // Both flags live on the service and persist across calls, and they are read whichever mode
      // ran. Cellular counts as in use while either flag is true.
      if (!this.service.netSwitchedToCell && !this.service.managerSwitchedToCell) {
         ServiceManager.get().getService(ISpeedModeSetting.class).onCellularNotInUse();
      } else {
         ServiceManager.get().getService(ISpeedModeSetting.class).onCellularInUse();
      }

      return Unit.INSTANCE;
   }
}
