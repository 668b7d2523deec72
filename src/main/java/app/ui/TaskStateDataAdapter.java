/*
 * Wire adapter that converts `TaskStateData3` to and from protobuf bytes. `decode` reads tags into
 * a `TaskStateDataBuilder`, keeps unrecognised tags as unknown fields, and finishes with
 * `build()`, which fails if any of the five required fields never arrived. `encode` writes the
 * nine known fields in tag order, followed by the unknown bytes; `encodedSize` must report exactly
 * that many bytes. `redact` only strips unknown fields, because this message has no nested
 * messages.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TaskStateDataAdapter extends ProtoAdapter {
    public TaskStateDataAdapter() {
        // LENGTH_DELIMITED because the message is embedded as a length-prefixed field, as tag 3 of
        // `State3` shows.
        super(FieldEncoding.LENGTH_DELIMITED, TaskStateData3.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        TaskStateDataBuilder taskStateDataBuilder = new TaskStateDataBuilder();
        // The token must be passed back to `endMessage` so reading stops at this message's
        // boundary.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 signals the end of this message's bytes; any other value is a field tag to
            // dispatch.
            if (nextTag != -1) {
                switch (nextTag) {
                    // Scalar tags overwrite: if tag 1 appears twice, the later value wins.
                    case 1:
                        taskStateDataBuilder.next = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 2:
                        taskStateDataBuilder.end = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 3:
                        taskStateDataBuilder.name = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        taskStateDataBuilder.comment = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    // Each int64 read under tag 5 is appended to `prev`, so the list keeps arrival
                    // order across packed blocks and single values alike.
                    case 5:
                        taskStateDataBuilder.prev.add(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 6:
                        taskStateDataBuilder.version = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 7:
                        taskStateDataBuilder.minAppVersion = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 8:
                        taskStateDataBuilder.parameter = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 9:
                        taskStateDataBuilder.conditions = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    // For an unrecognised tag, the raw value is read with the adapter for its
                    // peeked wire encoding and stored, so a later `encode` writes it back.
                    default:
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        taskStateDataBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                // `build()` throws here if `next`, `end`, `name`, `version` or `min_app_version`
                // was absent from the input.
                protoReader.endMessage(beginMessage);
                return taskStateDataBuilder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        TaskStateData3 syeTaskStateData = (TaskStateData3) obj;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, syeTaskStateData.next);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, syeTaskStateData.end);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, syeTaskStateData.name);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, syeTaskStateData.comment);
        ProtoAdapter.INT64.asPacked().encodeWithTag(protoWriter, 5, syeTaskStateData.prev);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 6, syeTaskStateData.version);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 7, syeTaskStateData.min_app_version);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, syeTaskStateData.parameter);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, syeTaskStateData.conditions);
        protoWriter.writeBytes(syeTaskStateData.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        TaskStateData3 syeTaskStateData = (TaskStateData3) obj;
        return ProtoAdapter.INT64.encodedSizeWithTag(1, syeTaskStateData.next) + ProtoAdapter.BOOL.encodedSizeWithTag(2, syeTaskStateData.end) + ProtoAdapter.STRING.encodedSizeWithTag(3, syeTaskStateData.name) + ProtoAdapter.STRING.encodedSizeWithTag(4, syeTaskStateData.comment) + ProtoAdapter.INT64.asPacked().encodedSizeWithTag(5, syeTaskStateData.prev) + ProtoAdapter.INT64.encodedSizeWithTag(6, syeTaskStateData.version) + ProtoAdapter.INT64.encodedSizeWithTag(7, syeTaskStateData.min_app_version) + ProtoAdapter.STRING.encodedSizeWithTag(8, syeTaskStateData.parameter) + ProtoAdapter.STRING.encodedSizeWithTag(9, syeTaskStateData.conditions) + syeTaskStateData.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        TaskStateDataBuilder newBuilder = ((TaskStateData3) obj).newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
