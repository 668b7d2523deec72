package app.ui;

import com.squareup.wire.Message;

public final class StateIdMessageBuilder extends Message.Builder<StateIdMessage, StateIdMessageBuilder> {
  public Long state_id;

  @Override
  public StateIdMessage build() {
    // state_id is required. If the helper returns, throw null still ends with
    // NullPointerException.
    if (this.state_id == null) {
      ListUtils15.missingRequiredFields(null, "state_id");
      throw null;
    }
    return new StateIdMessage(this.state_id, buildUnknownFields());
  }
}
