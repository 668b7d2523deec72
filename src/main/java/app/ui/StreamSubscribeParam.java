/*
 * Immutable message describing a stream subscription by stream id and an auxiliary stream
 * subscribe type, both required, with unknown fields carried alongside. It is encoded through the
 * StreamInfoAdapter held in ADAPTER, and it is edited by copying into a StreamInfoBuilder via
 * newBuilder. equals and hashCode cover both fields and the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class StreamSubscribeParam extends Message<StreamSubscribeParam, StreamInfoBuilder> {
  public static final ProtoAdapter<StreamSubscribeParam> ADAPTER = new StreamInfoAdapter();
  /**
   * Default subscribe type from the schema. The constructors do not apply it, so a stream_type
   * passed in is stored exactly as given.
   */
  public static final AuxStreamSubscribeTypePb DEFAULT_STREAM_TYPE =
      AuxStreamSubscribeTypePb.VAR_LINK_MIC_AUX_STREAM_SUBSCRIBE_TYPE_ALL;
  public static final long serialVersionUID = 0;

  @WireField(
      adapter = "link_mic_sdk.proto.LinkMicAuxStreamSubscribeType#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final AuxStreamSubscribeTypePb stream_type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final String stream_id;

  public StreamSubscribeParam(String str, AuxStreamSubscribeTypePb auxStreamSubscribeTypePb) {
    this(str, auxStreamSubscribeTypePb, ByteString.EMPTY);
  }

  public StreamSubscribeParam(String stream_id, AuxStreamSubscribeTypePb stream_type,
      ByteString byteString) {
    super(ADAPTER, byteString);
    this.stream_id = stream_id;
    this.stream_type = stream_type;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof StreamSubscribeParam)) {
      return false;
    }
    StreamSubscribeParam streamSubscribeParam = (StreamSubscribeParam) obj;
    // Unknown fields are compared before the two declared fields. The result is true only when all
    // three match.
    return unknownFields().equals(streamSubscribeParam.unknownFields()) && this.stream_id.equals(
        streamSubscribeParam.stream_id) && this.stream_type.equals(streamSubscribeParam.stream_type);
  }

  @Override
  public int hashCode() {
    int i = this.hashCode;
    if (i != 0) {
      return i;
    }
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. For example, an
    // unknown-field hash of 1, a stream_id hash of 2 and a stream_type hash of 3 give (1*37 +
    // 2)*37 + 3 = 1446.
    int hashCode = (((unknownFields().hashCode() * 37) + this.stream_id.hashCode()) * 37)
        + this.stream_type.hashCode();
    this.hashCode = hashCode;
    return hashCode;
  }

  @Override
  public StreamInfoBuilder newBuilder() {
    StreamInfoBuilder streamInfoBuilder = new StreamInfoBuilder();
    streamInfoBuilder.streamId = this.stream_id;
    streamInfoBuilder.streamType = this.stream_type;
    streamInfoBuilder.addUnknownFields(unknownFields());
    return streamInfoBuilder;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(", stream_id=");
    sb.append(this.stream_id);
    sb.append(", stream_type=");
    sb.append(this.stream_type);
    // Replaces the leading ", " with the label and an opening brace, so the result reads as the
    // label followed by "{stream_id=..., stream_type=...}".
    sb.replace(0, 2, "FuncParamsXe2a135542c337c65{");
    sb.append('}');
    return sb.toString();
  }
}
