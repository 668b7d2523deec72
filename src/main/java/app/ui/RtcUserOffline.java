/*
 * Immutable Wire protobuf message carrying a required link-mic id string (tag 1) and a required
 * offline reason (tag 2), plus any unknown fields kept from decoding. Encoding and decoding go
 * through the shared ADAPTER, and newBuilder copies the state into an RtcUserOfflineBuilder so
 * that an altered copy can be built.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class RtcUserOffline extends Message<RtcUserOffline, RtcUserOfflineBuilder> {
   public static final ProtoAdapter<RtcUserOffline> ADAPTER;
   public static final RtcOfflineReason DEFAULT_REASON;
   public static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final String link_mic_id;
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicRtcUserOfflineReason#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 2
   )
   public final RtcOfflineReason reason;

   static {
      // This is assigned in the static block, so the adapter exists before any constructor passes
      // it to super.
      ADAPTER = new RtcUserOfflineAdapter();
      DEFAULT_REASON = RtcOfflineReason.VAR_LINK_MIC_RTC_USER_OFFLINE_REASON_QUIT;
   }

   public RtcUserOffline(String linkMicId, RtcOfflineReason reason) {
      this(linkMicId, reason, ByteString.EMPTY);
   }

   public RtcUserOffline(String linkMicId, RtcOfflineReason reason, ByteString unknownFields) {
      // Values are stored as given. The builder is what rejects nulls, and equals and hashCode
      // dereference both fields.
      super(ADAPTER, unknownFields);
      this.link_mic_id = linkMicId;
      this.reason = reason;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof RtcUserOffline)) {
         return false;
      } else {
         RtcUserOffline that = (RtcUserOffline)other;
         // Unknown fields are compared too, so messages with equal values but different preserved
         // extras are unequal.
         return this.unknownFields().equals(that.unknownFields()) && this.link_mic_id.equals(that.link_mic_id) && this.reason.equals(that.reason);
      }
   }

   @Override
   public int hashCode() {
      // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
      // result of exactly 0 is recomputed on every call.
      int result = this.hashCode;
      if (result == 0) {
         // With part hashes u=1, i=2 and r=3, this gives (1*37+2)*37+3 = 1446. Overflow wraps
         // silently.
         result = (this.unknownFields().hashCode() * 37 + this.link_mic_id.hashCode()) * 37 + this.reason.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public RtcUserOfflineBuilder newBuilder() {
      RtcUserOfflineBuilder builder = new RtcUserOfflineBuilder();
      builder.linkMicId = this.link_mic_id;
      builder.reason = this.reason;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(", link_mic_id=");
      sb.append(this.link_mic_id);
      sb.append(", reason=");
      sb.append(this.reason);
      // This swaps the leading ", " (indices 0 and 1) for a fixed prefix ending in an opening
      // brace, so no separator comes before the first field.
      sb.replace(0, 2, "FuncParamsXdf337a05a16c5a13{");
      sb.append('}');
      return sb.toString();
   }
}
