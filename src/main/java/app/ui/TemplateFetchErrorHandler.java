/*
 * Handles a failed panel fetch. It logs a failure event with the elapsed time, then calls the
 * request listener's onError, and finally calls the loader callback's onFailure.
 */
package app.ui;

import com.bytedance.android.live.wallet.base.subscribe.SendSubscriptionPanelData;

public final class TemplateFetchErrorHandler<T> implements Consumer2 {
   public final long startTime;
   public final GiftsubTemplateFetchRepo tracker;
   public final ResponseCallback2<SendSubscriptionPanelData> responseCallback$inlined;

   public TemplateFetchErrorHandler(long startTime, LoaderCallback callback, GiftsubTemplateFetchRepo repo) {
      this.startTime = startTime;
      this.tracker = repo;
      this.responseCallback$inlined = callback;
   }

   @Override
   public final void accept(Object value) {
      TraceSection.begin("GiftsubTemplateFetchRepo@93c7.requestProduct$2");
      Throwable error = (Throwable) value;
      long elapsed = System.currentTimeMillis() - this.startTime;
      // Mask 2 drops the panel data, so the template count is zero and the currency is empty,
      // while the error supplies the log id and code.
      TplFailureLogData event = GiftsubTemplateFetchRepo.buildEvent(this.tracker, elapsed, null, error, 2);
      SubscribeTplReporterV2.reportFailure(event);
      this.tracker.state.listener.onError(error);
      this.responseCallback$inlined.onFailure();
      TraceSection.end("GiftsubTemplateFetchRepo@93c7.requestProduct$2");
   }
}
