/*
 * Collects stream_id and stream_type for a StreamSubscribeParam, each assigned directly, together
 * with any unknown fields. build() produces the message only once both are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StreamInfoBuilder extends Message.Builder<StreamSubscribeParam, StreamInfoBuilder> {
  public String streamId;

  public AuxStreamSubscribeTypePb streamType;

  @Override public StreamSubscribeParam build() {
    // A null in either field takes this branch. Both values go with their proto names to
    // ProtoChecks.missingRequiredFields, and the branch then throws.
    if (streamId == null
        || streamType == null) {
      ProtoChecks.missingRequiredFields(streamId, "stream_id",
          streamType, "stream_type");
      throw null;
    }
    return new StreamSubscribeParam(streamId, streamType, super.buildUnknownFields());
  }
}
