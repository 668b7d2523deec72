/*
 * A mutable holder for the stream id. build() makes a StreamIdMessage only when the id is
 * non-null; otherwise it reports stream_id as missing and throws.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StreamIdMessageBuilder extends Message.Builder<StreamIdMessage, StreamIdMessageBuilder> {
  public String streamId;

  @Override
  public StreamIdMessage build() {
    if (streamId == null) {
      MessageFieldChecks.missingRequiredFields(streamId, "stream_id");
      throw null;
    }
    return new StreamIdMessage(streamId,

        buildUnknownFields());
  }
}
