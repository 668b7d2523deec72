/*
 * Handles a successful panel fetch by unwrapping the response's data and passing it, with the
 * start time and callback, to the repo's handleResult inside a trace section.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.base.subscribe.SendSubscriptionPanelData;

public final class TemplateFetchSuccessHandler<T> implements Consumer2 {
   public final GiftsubTemplateFetchRepo tracker;
   public final long startTime;
   public final ResponseCallback2<SendSubscriptionPanelData> responseCallback$inlined;

   public TemplateFetchSuccessHandler(long startTime, LoaderCallback callback, GiftsubTemplateFetchRepo repo) {
      this.tracker = repo;
      this.startTime = startTime;
      this.responseCallback$inlined = callback;
   }

   @Override
   public final void accept(Object value) {
      TraceSection.begin("GiftsubTemplateFetchRepo@93c7.requestProduct$1");
      BaseResponse response = (BaseResponse) value;
      // A null data field passes straight through: buildEvent counts zero templates, and the
      // listener and callback receive null.
      this.tracker.handleResult(this.startTime, (SendSubscriptionPanelData) response.data, this.responseCallback$inlined);
      TraceSection.end("GiftsubTemplateFetchRepo@93c7.requestProduct$1");
   }
}
