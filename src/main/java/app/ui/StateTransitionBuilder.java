/*
 * Mutable holder for StateTransition4. The list starts ready for appending, and next_state_id and
 * state begin as null. build passes both required values and names to ListUtils15.checkRequired if
 * either is null, then creates the message from the list, both fields and the unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class StateTransitionBuilder extends Message.Builder<StateTransition4, StateTransitionBuilder> {
  public List<Long> prevStateIds;

  public Long nextStateId;

  public State3 state;

  public StateTransitionBuilder() {
    // Decoding calls add on this list directly, so it has to exist before the first tag 1 is read.
    prevStateIds = ListUtils15.newMutableList();
  }

  @Override
  public StateTransition4 build() {
    if (nextStateId == null
        || state == null) {
      ListUtils15.checkRequired(nextStateId, "next_state_id", state, "state");
    }
    return new StateTransition4(prevStateIds, nextStateId, state, buildUnknownFields());
  }
}
