/*
 * Free-trial callback that logs the end of the subscription flow and then finishes its host
 * subscription step.
 */
package app.ui;

public final class SubscriptionFlowEndListener implements FreeTrialCallback {
   public final AdFreeTrialSubscriptionStep host;

   public SubscriptionFlowEndListener(AdFreeTrialSubscriptionStep host) {
      this.host = host;
   }

   @Override
   public final void run() {
      Logger28.log("NewFreeTrialComponent", "end subscription flow");
      this.host.finish();
   }
}
