/*
 * Defines a message with a single required State3 field, state, kept alongside unknown fields.
 * StateRequestAdapter encodes it and decodes it through StateRequestBuilder, and newBuilder
 * returns a builder preloaded with this instance's values. equals and hashCode both cover the
 * unknown fields as well as state.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class StateRequest2 extends Message<StateRequest2, StateRequestBuilder> {
  public static final long serialVersionUID = 0;

  public static final ProtoAdapter<StateRequest2> ADAPTER = new StateRequestAdapter();

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.SyeState#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final State3 state;

  public StateRequest2(State3 state) {
    this(state, ByteString.EMPTY);
  }

  /**
   * Both the adapter and the builder build through this constructor. Unknown tag bytes are kept
   * for re-encoding.
   */
  public StateRequest2(State3 state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.state = state;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StateRequest2)) return false;
    StateRequest2 o = (StateRequest2) other;
    return unknownFields().equals(o.unknownFields())
        && state.equals(o.state);
  }

  @Override
  public int hashCode() {
    // Cached lazily in the inherited hashCode field, where 0 means not computed. With an unknown
    // hash of 0 and a state hash of 5, the result is 0*37+5 = 5.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + state.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public StateRequestBuilder newBuilder() {
    StateRequestBuilder builder = new StateRequestBuilder();
    builder.state = state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", state=").append(state);
    // Replaces the leading ", " from the append with the prefix and adds the closing brace.
    return builder.replace(0, 2, "FuncParamsX0ecd02d4f9e0e5c7{").append('}').toString();
  }
}
