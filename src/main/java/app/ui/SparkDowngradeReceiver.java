/*
 * Downgrade-status listener that runs a DowngradeStatusCallable over the status map with argument
 * 4 through ApiCall2, subscribing SparkDowngradeNoopConsumer and SparkDowngradeReportConsumerB;
 * handle is empty.
 */
package app.ui;

import Y.DowngradeStatusCallable;

import java.util.Map;

public final class SparkDowngradeReceiver implements DowngradeStatsListener {
   public final void handle(SceneRequest sceneRequest) {
   }

   public final void onGroupDowngradeStatusChanged(Map<String, Integer> statuses) {
      ApiCall2.fromCallable(new DowngradeStatusCallable(statuses, 4))
              .subscribe(
                      (Consumer2) SparkDowngradeNoopConsumer.instance,
                      (Consumer2) SparkDowngradeReportConsumerB.instance
              );
   }
}
