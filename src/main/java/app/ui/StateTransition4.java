/*
 * Defines a message linking a list of earlier 64-bit state ids to a required next_state_id and a
 * required State3 value. The list may be empty and is encoded packed. StateTransitionAdapter
 * encodes and decodes it. StateTransitionBuilder holds a list ready for appending during decoding,
 * and newBuilder goes back from an instance to a builder. Unknown fields are kept and count in
 * equality and hashing.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class StateTransition4 extends Message<StateTransition4, StateTransitionBuilder> {
  public static final long serialVersionUID = 0;

  public static final ProtoAdapter<StateTransition4> ADAPTER = new StateTransitionAdapter();

  public static final Long DEFAULT_NEXT_STATE_ID = 0L;

  /**
   * PACKED means tag 1 carries all ids in one length-delimited run of varints rather than one tag
   * per id.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.PACKED
  )
  public final List<Long> prev_state_ids;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long next_state_id;

  @WireField(
      tag = 3,
      adapter = "link_mic_sdk.proto.SyeState#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final State3 state;

  public StateTransition4(List<Long> prev_state_ids, Long next_state_id, State3 state) {
    this(prev_state_ids, next_state_id, state, ByteString.EMPTY);
  }

  public StateTransition4(List<Long> prev_state_ids, Long next_state_id, State3 state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The incoming list goes through ListUtils15.checkedImmutableList with the field name instead
    // of being assigned directly.
    this.prev_state_ids = ListUtils15.checkedImmutableList("prev_state_ids", prev_state_ids);
    this.next_state_id = next_state_id;
    this.state = state;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StateTransition4)) return false;
    StateTransition4 o = (StateTransition4) other;
    return unknownFields().equals(o.unknownFields())
        && prev_state_ids.equals(o.prev_state_ids)
        && next_state_id.equals(o.next_state_id)
        && state.equals(o.state);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The list hash depends on order, so the same ids in a different order usually hash
      // differently. Fields are folded with *37 in declaration order. An unknown hash of 0, an
      // empty list (hash 1), next id 2 (hash 2) and a state hash of 3 give ((0*37+1)*37+2)*37+3 =
      // 1446.
      result = result * 37 + prev_state_ids.hashCode();
      result = result * 37 + next_state_id.hashCode();
      result = result * 37 + state.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public StateTransitionBuilder newBuilder() {
    StateTransitionBuilder builder = new StateTransitionBuilder();
    // The builder receives the list from ListUtils15.copyOfMutable rather than holding this
    // message's own field.
    builder.prevStateIds = ListUtils15.copyOfMutable("prev_state_ids", prev_state_ids);
    builder.nextStateId = next_state_id;
    builder.state = state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out. next_state_id then provides the leading ", " that the replace
    // below removes.
    if (!prev_state_ids.isEmpty()) builder.append(", prev_state_ids=").append(prev_state_ids);
    builder.append(", next_state_id=").append(next_state_id);
    builder.append(", state=").append(state);
    return builder.replace(0, 2, "FuncParamsXd604e6a3785c0b98{").append('}').toString();
  }
}
