/*
 * Shows the DM creator tooltip for interaction prediction with the captured params, unless a high
 * intent tooltip appeared within the last 5000 ms. In that case the tooltip is skipped, and if the
 * PSP strategy is enabled, the PSP detect strategy is registered again through the detector's
 * controller. run wraps this work in a trace section and rethrows any error that ExceptionFilter
 * does not report as handled.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector;

import java.util.HashMap;

public final class ShowToolTipRunnable implements Runnable {
   public final HighIntentCommentDetector detector;
   public final HashMap<String, String> params;
   public ShowToolTipRunnable(HighIntentCommentDetector detector, HashMap<String, String> params) {
      super();
      this.detector = detector;
      this.params = params;
   }

   public final void showToolTip() {
      long now = System.currentTimeMillis();
      // A tooltip shown for a high intent comment less than 5 seconds ago suppresses this one
      if (now - this.detector.lastHighIntentTooltipTime < 5000L) {
         LiveLogger.log("DM_guidance", "tooltip driven by high intent comment in 5s, we don't show it again. ");
         if (this.detector.getViewModel().isPspStrategyEnabled()) {
            DmGuidanceController controller = this.detector.highIntentPspStrategyDetector;
            if (controller != null) {
               controller.registerPspDetectStrategy();
            }

            LiveLogger.log("DM_guidance", "highIntentPSPStrategyDetector tryToRegisterPSPDetectStrategy() again.");
         }
      } else {
         // No comment or score is involved here, so the schema input and the score are both empty
         // strings.
         String schema = this.detector.buildActionSchema("");
         LiveLogger.log("DM_guidance", "showDmCreatorTooltip");
         this.detector.showDmCreatorTooltip(schema, "interaction_prediction", "", this.params);
      }
   }

   @Override
   public void run() {
      TraceLogger.begin("HighIntentCommentDetector@b20c.showToolTipByInteractionData$runnable$1");

      try {
         this.showToolTip();
      } catch (Throwable error) {
         // Errors that ExceptionFilter reports as handled are swallowed, so TraceLogger.end still
         // runs. Any other error is rethrown and skips TraceLogger.end.
         if (!ExceptionFilter.isHandled(error)) {
            throw error;
         }
      }

      TraceLogger.end("HighIntentCommentDetector@b20c.showToolTipByInteractionData$runnable$1");
   }
}
