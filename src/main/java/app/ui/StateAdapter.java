/*
 * Wire adapter that converts `State3` to and from protobuf bytes. `decode` fills a `StateBuilder`
 * tag by tag and calls `build()`, so a missing `id` or `state_type` fails only after the whole
 * message has been read. `encode` and `encodedSize` cover the same fields and must stay in step.
 * `redact` returns a copy whose nested payloads are redacted by their own adapters and whose
 * unknown fields are dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class StateAdapter extends ProtoAdapter {
    public StateAdapter() {
        // LENGTH_DELIMITED because a `State3` nested in another message is written as a
        // length-prefixed field.
        super(FieldEncoding.LENGTH_DELIMITED, State3.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        StateBuilder stateBuilder = new StateBuilder();
        // The token returned here must be handed back to `endMessage`, which ends reading at this
        // message's boundary.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // Wire returns -1 once this message's bytes are exhausted.
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                // The nested ifs dispatch tags 1 to 4 like a switch. A repeated scalar tag
                // overwrites the earlier value, and a repeated tag 3 or 4 replaces the earlier
                // nested message instead of merging into it.
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            if (nextTag != 4) {
                                // For an unrecognised tag, the wire encoding is peeked so the raw
                                // value can be read and kept. It is then stored in the builder, so
                                // re-encoding writes it back out.
                                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                stateBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            } else {
                                stateBuilder.parallelStateData = ParallelStateData2.ADAPTER.decode(protoReader);
                            }
                        } else {
                            stateBuilder.taskStateData = TaskStateData3.ADAPTER.decode(protoReader);
                        }
                    } else {
                        stateBuilder.stateType = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    stateBuilder.id = ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return stateBuilder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        State3 syeState = (State3) obj;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, syeState.id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, syeState.state_type);
        TaskStateData3.ADAPTER.encodeWithTag(protoWriter, 3, syeState.task_state_data);
        ParallelStateData2.ADAPTER.encodeWithTag(protoWriter, 4, syeState.parallel_state_data);
        protoWriter.writeBytes(syeState.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        State3 syeState = (State3) obj;
        return ProtoAdapter.INT64.encodedSizeWithTag(1, syeState.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, syeState.state_type) + TaskStateData3.ADAPTER.encodedSizeWithTag(3, syeState.task_state_data) + ParallelStateData2.ADAPTER.encodedSizeWithTag(4, syeState.parallel_state_data) + syeState.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        StateBuilder newBuilder = ((State3) obj).newBuilder();
        TaskStateData3 taskStateData3 = newBuilder.taskStateData;
        if (taskStateData3 != null) {
            newBuilder.taskStateData = TaskStateData3.ADAPTER.redact(taskStateData3);
        }
        ParallelStateData2 parallelStateData2 = newBuilder.parallelStateData;
        if (parallelStateData2 != null) {
            newBuilder.parallelStateData = ParallelStateData2.ADAPTER.redact(parallelStateData2);
        }
        // Unknown fields are dropped because their contents cannot be inspected. `build()` runs
        // again, so the required fields are still checked.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
