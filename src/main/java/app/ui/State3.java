/*
 * Immutable protobuf message for one state: a required id and type string, plus optional nested
 * `TaskStateData3` and `ParallelStateData2` payloads at tags 3 and 4. It is built through
 * `StateBuilder`, and `StateAdapter` turns it into bytes and back, handing each nested payload to
 * that payload's own `ADAPTER`. `equals` and `hashCode` include unknown fields and both payloads,
 * so two states match only when their payloads match too.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class State3 extends Message<State3, StateBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<State3> ADAPTER = new StateAdapter();
    public static final Long DEFAULT_ID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long id;

    /**
     * Required: `StateBuilder.build()` rejects null here, and `equals` and `hashCode` dereference
     * it without a check.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String state_type;

    /**
     * Optional; null means absent, and `StateAdapter.encode` then writes nothing for tag 3 because
     * Wire's `encodeWithTag` skips null values.
     */
    @WireField(adapter = "link_mic_sdk.proto.SyeTaskStateData#ADAPTER", tag = 3)
    public final TaskStateData3 task_state_data;

    @WireField(adapter = "link_mic_sdk.proto.SyeParallelStateData#ADAPTER", tag = 4)
    public final ParallelStateData2 parallel_state_data;

    public State3(Long id, String state_type, TaskStateData3 syeTaskStateData, ParallelStateData2 syeParallelStateData) {
        this(id, state_type, syeTaskStateData, syeParallelStateData, ByteString.EMPTY);
    }

    /**
     * Full constructor; it does not check the required fields, so callers that bypass
     * `StateBuilder` must supply non-null `id` and `state_type` themselves.
     */
    public State3(Long id, String state_type, TaskStateData3 syeTaskStateData, ParallelStateData2 syeParallelStateData, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.state_type = state_type;
        this.task_state_data = syeTaskStateData;
        this.parallel_state_data = syeParallelStateData;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof State3)) {
            return false;
        }
        State3 syeState = (State3) obj;
        return unknownFields().equals(syeState.unknownFields()) && this.id.equals(syeState.id) && this.state_type.equals(syeState.state_type) && ListUtils15.equalsNullable(this.task_state_data, syeState.task_state_data) && ListUtils15.equalsNullable(this.parallel_state_data, syeState.parallel_state_data);
    }

    @Override
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int afterStateType = ((((unknownFields().hashCode() * 37) + this.id.hashCode()) * 37) + this.state_type.hashCode()) * 37;
        TaskStateData3 taskStateData3 = this.task_state_data;
        int parallelHash = 0;
        int afterTaskState = (afterStateType + (taskStateData3 != null ? taskStateData3.hashCode() : 0)) * 37;
        ParallelStateData2 parallelStateData2 = this.parallel_state_data;
        if (parallelStateData2 != null) {
            parallelHash = parallelStateData2.hashCode();
        }
        int result = afterTaskState + parallelHash;
        this.hashCode = result;
        return result;
    }

    @Override
    public StateBuilder newBuilder() {
        StateBuilder stateBuilder = new StateBuilder();
        stateBuilder.id = this.id;
        stateBuilder.stateType = this.state_type;
        stateBuilder.taskStateData = this.task_state_data;
        stateBuilder.parallelStateData = this.parallel_state_data;
        stateBuilder.addUnknownFields(unknownFields());
        return stateBuilder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", state_type=");
        sb.append(this.state_type);
        if (this.task_state_data != null) {
            sb.append(", task_state_data=");
            sb.append(this.task_state_data);
        }
        if (this.parallel_state_data != null) {
            sb.append(", parallel_state_data=");
            sb.append(this.parallel_state_data);
        }
        StringBuilder replace = sb.replace(0, 2, "SyeState{");
        replace.append('}');
        return replace.toString();
    }
}
