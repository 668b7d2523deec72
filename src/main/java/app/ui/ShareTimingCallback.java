/*
 * Measures the share panel's first frame: onDrawStarted stamps the uptime clock and onDrawFinished
 * records the elapsed milliseconds under the first-frame key, like ImShareTimingCallback but
 * without any loading step.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon;

public final class ShareTimingCallback implements DrawCallback {

   public long startTime;

   public ShareTimingCallback() {
      this.startTime = -1L;
   }

   @Override
   public final void onDrawFinished() {
      // -1 is recorded when onDrawStarted never ran.
      long result = this.startTime > 0L ? SystemClock.uptimeMillis() - this.startTime : -1L;

      DurationPerfMon perfMon = DurationPerfMon.INSTANCE;
      DurationPerfKey key = DurationPerfKey.SHARE_PANEL_FIRST_FRAME;

      SharePanelFirstFrameEventBody body = new SharePanelFirstFrameEventBody(result);
      perfMon.record(key, body);
   }

   @Override
   public final void onDrawStarted() {
      this.startTime = SystemClock.uptimeMillis();
   }
}
