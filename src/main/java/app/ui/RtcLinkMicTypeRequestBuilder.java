/*
 * Builds RtcLinkMicTypeRequest from a directly assigned rtcLinkMicType and any unknown fields.
 * build() throws when the type is null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RtcLinkMicTypeRequestBuilder extends Message.Builder<RtcLinkMicTypeRequest, RtcLinkMicTypeRequestBuilder> {
  public RtcLinkMicTypePb rtcLinkMicType;

  @Override
  public RtcLinkMicTypeRequest build() {
    if (rtcLinkMicType == null) {
      ProtoChecks.missingRequiredFields(rtcLinkMicType, "rtc_link_mic_type");
      throw null;
    }
    return new RtcLinkMicTypeRequest(rtcLinkMicType, super.buildUnknownFields());
  }
}
