/*
 * Holds an immutable Wire protobuf request carrying one required RtcLinkMicTypePb enum at tag 1,
 * plus preserved unknown fields. RtcLinkMicTypeRequestAdapter encodes and decodes it through
 * ADAPTER. RtcLinkMicTypeRequestBuilder creates it, and newBuilder() copies rtc_link_mic_type and
 * the unknown bytes into a new builder for modified copies.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class RtcLinkMicTypeRequest
    extends Message<RtcLinkMicTypeRequest, RtcLinkMicTypeRequestBuilder> {
  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.RtcLinkMicType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final RtcLinkMicTypePb rtc_link_mic_type;

  public RtcLinkMicTypeRequest(RtcLinkMicTypePb rtc_link_mic_type) {
    this(rtc_link_mic_type, ByteString.EMPTY);
  }

  public RtcLinkMicTypeRequest(RtcLinkMicTypePb rtc_link_mic_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rtc_link_mic_type = rtc_link_mic_type;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RtcLinkMicTypeRequest)) return false;
    RtcLinkMicTypeRequest o = (RtcLinkMicTypeRequest) other;
    // Both the enum value and the unknown bytes must match for two requests to be equal.
    return unknownFields().equals(o.unknownFields())
        && rtc_link_mic_type.equals(o.rtc_link_mic_type);
  }

  @Override
  public int hashCode() {
    // Cached after the first computation.
    int result = this.hashCode;
    // A zero cache value means "compute now", so a hash that really is 0 is recomputed on each
    // call.
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-field hash u and enum hash e, the cached value is u*37 + e.
      result = result * 37 + rtc_link_mic_type.hashCode();
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public RtcLinkMicTypeRequestBuilder newBuilder() {
    RtcLinkMicTypeRequestBuilder builder = new RtcLinkMicTypeRequestBuilder();
    builder.rtcLinkMicType = rtc_link_mic_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", rtc_link_mic_type=");
    builder.append(rtc_link_mic_type);
    // Replacing the first two characters removes the leading ", ", giving the prefix followed by
    // "rtc_link_mic_type=T}".
    return builder.replace(0, 2, "FuncParamsXf38ede0b2b4c9457{").append('}').toString();
  }

  public static final ProtoAdapter<RtcLinkMicTypeRequest> ADAPTER = new RtcLinkMicTypeRequestAdapter();

  public static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor the builder apply this constant, so a missing type still makes
   * build() throw.
   */
  public static final RtcLinkMicTypePb DEFAULT_RTC_LINK_MIC_TYPE = RtcLinkMicTypePb.VAR_RTC_LINK_MIC_TYPE_NONE;
}
