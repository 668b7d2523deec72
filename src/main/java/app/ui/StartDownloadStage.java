/*
 * Trace stage named "start_download". It starts the download duration in the resource apply
 * report.
 */
package app.ui;

public final class StartDownloadStage extends TraceStage {
   public static final StartDownloadStage INSTANCE = new StartDownloadStage();
   public static final String stageName = "start_download";

   @Override
   public final String getName() {
      return stageName;
   }
}
