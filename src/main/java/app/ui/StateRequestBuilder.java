/*
 * Mutable holder for StateRequest2. build passes state to ListUtils15.checkRequired when it is
 * null, then creates the message with the collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StateRequestBuilder extends Message.Builder<StateRequest2, StateRequestBuilder> {
  public State3 state;

  public StateRequestBuilder() {
  }

  @Override
  public StateRequest2 build() {
    if (state == null) {
      ListUtils15.checkRequired(state, "state");
    }
    return new StateRequest2(state, buildUnknownFields());
  }
}
