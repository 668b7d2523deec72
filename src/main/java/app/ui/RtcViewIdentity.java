/*
 * Immutable Wire message pairing a link-mic id string with a 64-bit rtc_view_id, both marked
 * required. It encodes through the shared RtcViewIdentityAdapter and turns back into a mutable
 * RtcViewIdentityBuilder via newBuilder. Equality and hashing include the unknown-field bytes as
 * well as both fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class RtcViewIdentity extends Message<RtcViewIdentity, RtcViewIdentityBuilder> {

  /**
   * Handed to the base constructor, so every instance shares this adapter for encoding and
   * decoding.
   */
  public static final ProtoAdapter<RtcViewIdentity> ADAPTER = new RtcViewIdentityAdapter();

  public static final long serialVersionUID = 0L;

  public static final Long DEFAULT_RTC_VIEW_ID = 0L;

  @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REQUIRED
  )
  public final String link_mic_id;

  @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT64",
          label = WireField.Label.REQUIRED
  )
  public final Long rtc_view_id;

  public RtcViewIdentity(String link_mic_id, Long rtc_view_id) {
    this(link_mic_id, rtc_view_id, ByteString.EMPTY);
  }

  /**
   * No null checks here; RtcViewIdentityBuilder.build only calls this with non-null values, which
   * equals and hashCode dereference.
   */
  public RtcViewIdentity(String link_mic_id, Long rtc_view_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.link_mic_id = link_mic_id;
    this.rtc_view_id = rtc_view_id;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RtcViewIdentity)) return false;
    RtcViewIdentity that = (RtcViewIdentity) other;
    // Unknown fields are compared first, so equal ids and view ids with different unknown bytes
    // are still unequal.
    return unknownFields().equals(that.unknownFields())
            && link_mic_id.equals(that.link_mic_id)
            && rtc_view_id.equals(that.rtc_view_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // 0 in the inherited cache means not computed yet, so a hash that really is 0 is recomputed on
    // every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + link_mic_id.hashCode();
      result = result * 37 + rtc_view_id.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public RtcViewIdentityBuilder newBuilder() {
    RtcViewIdentityBuilder builder = new RtcViewIdentityBuilder();
    builder.linkMicId = link_mic_id;
    builder.rtcViewId = rtc_view_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", link_mic_id=").append(link_mic_id);
    builder.append(", rtc_view_id=").append(rtc_view_id);
    // Replaces the leading ", " with the header literal, e.g. id "a" and rtc_view_id 7 print the
    // header followed by link_mic_id=a, rtc_view_id=7}.
    return builder.replace(0, 2, "FuncParamsX94599134f63fc360{").append('}').toString();
  }

}
