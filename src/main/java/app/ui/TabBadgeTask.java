/*
 * Tab badge task that, before the base show runs, may report a reach to the host. If the transfer
 * data, its reach config or the show count is missing, no report is made. The base show runs in
 * every case.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgData;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgDataTransfer;

public final class TabBadgeTask extends BaseBadgeTask {
   public TabBadgeTask(CoroutineContextHolder contextHolder, CustomDotHost host, IconZone iconZone, ReachCfgDataTransfer data, BadgeTaskEnvironment environment) {
      super(contextHolder, host, iconZone, data, environment);
   }

   @Override
   public final void show(BadgeShowListener2 showListener) {
      ReachCfgDataTransfer transfer = this.transferData;
      if (transfer != null) {
         ReachCfgData reachCfgData = transfer.getReachCfgData();
         if (reachCfgData != null) {
            Integer showCount = reachCfgData.showCount;
            // For example, a showCount of 0 reports with TAB_BADGE, while 1 or null does not. The
            // report passes the same transfer data to the host.
            if (showCount != null && showCount < 1) {
               this.host.reportReach(this.transferData, BadgeTabType.TAB_BADGE);
            }
         }
      }

      super.show(showListener);
   }
}
