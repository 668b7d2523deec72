package app.ui;

import com.squareup.wire.Message;

public final class StreamMuteParamBuilder extends
    Message.Builder<StreamMuteMessage, StreamMuteParamBuilder> {
  public String streamId;

  public Boolean mute;

  @Override
  public StreamMuteMessage build() {
    String str = this.streamId;
    // Both fields are required. If the helper returns, throw null raises a NullPointerException,
    // so build() never returns a half-filled message.
    if (str == null || this.mute == null) {
      ListUtils15.missingRequiredFields(str, "stream_id", this.mute, "mute");
      throw null;
    }
    return new StreamMuteMessage(this.streamId, this.mute, buildUnknownFields());
  }
}
