/*
 * Mutable builder for `State3` whose `build()` requires `id` and `stateType` and passes the
 * optional nested payloads through as they are, null included.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StateBuilder extends Message.Builder<State3, StateBuilder> {
    public Long id;
    public String stateType;
    public TaskStateData3 taskStateData;
    public ParallelStateData2 parallelStateData;

    @Override
    public final State3 build() {
        Long l = this.id;
        if (l == null || this.stateType == null) {
            ListUtils15.throwMissingRequiredFields(l, "id", this.stateType, "state_type");
            throw null;
        }
        return new State3(this.id, this.stateType, this.taskStateData, this.parallelStateData, buildUnknownFields());
    }
}
