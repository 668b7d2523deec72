/*
 * Mutable holder for StateResult2. build calls ListUtils15.checkRequired on ret when it is null,
 * then creates the message with the gathered unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StateResultBuilder extends Message.Builder<StateResult2, StateResultBuilder> {
  public State3 ret;

  public StateResultBuilder() {
  }

  @Override
  public StateResult2 build() {
    if (ret == null) {
      ListUtils15.checkRequired(ret, "ret");
    }
    return new StateResult2(ret, buildUnknownFields());
  }
}
