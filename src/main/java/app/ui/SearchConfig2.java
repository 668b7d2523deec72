/*
 * Bundles a search setup's logger, enabled switch, report sink, flag provider and service provider
 * into one object whose final fields are set once by the constructor.
 */
package app.ui;

public final class SearchConfig2 {
   public final Logger10 logger;
   public final boolean enabled;
   public final ReportSink reportSink;
   public final FlagProvider2 flagProvider;
   public final ServiceProvider4 serviceProvider;

   public SearchConfig2( Logger10 logger, boolean enabled,  ReportSink reportSink,  FlagProvider2 flagProvider,  ServiceProvider4 serviceProvider) {

      this.logger = logger;
      this.enabled = enabled;
      this.reportSink = reportSink;
      this.flagProvider = flagProvider;
      this.serviceProvider = serviceProvider;
   }
}
