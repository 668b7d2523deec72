/*
 * Mutable builder for RtcUserOffline. Decode and newBuilder fill its public fields directly before
 * calling build.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RtcUserOfflineBuilder extends Message.Builder<RtcUserOffline, RtcUserOfflineBuilder> {
   public String linkMicId;
   public RtcOfflineReason reason;

   @Override
   public final RtcUserOffline build() {
      String id = this.linkMicId;
      if (id != null) {
         RtcOfflineReason offlineReason = this.reason;
         if (offlineReason != null) {
            return new RtcUserOffline(this.linkMicId, this.reason, this.buildUnknownFields());
         }
      }

      // This is reached when either field is null. The throw null runs only if the helper returns,
      // and it then raises a NullPointerException.
      ListUtils15.throwMissingFields(id, "link_mic_id", this.reason, "reason");
      throw null;
   }
}
