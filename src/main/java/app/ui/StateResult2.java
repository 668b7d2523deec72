/*
 * Defines a message holding one required State3 field named ret, together with unknown fields.
 * StateResultAdapter converts it to and from bytes using StateResultBuilder, and newBuilder copies
 * the instance's field values into a new builder. Unknown fields count in both equals and
 * hashCode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class StateResult2 extends Message<StateResult2, StateResultBuilder> {
  public static final long serialVersionUID = 0;

  public static final ProtoAdapter<StateResult2> ADAPTER = new StateResultAdapter();

  @WireField(
      tag = 1,
      adapter = "link_mic_sdk.proto.SyeState#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final State3 ret;

  public StateResult2(State3 ret) {
    this(ret, ByteString.EMPTY);
  }

  /**
   * The adapter and the builder end here. unknownFields keeps unmodelled tags so they can be
   * encoded again.
   */
  public StateResult2(State3 ret, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StateResult2)) return false;
    StateResult2 o = (StateResult2) other;
    return unknownFields().equals(o.unknownFields())
        && ret.equals(o.ret);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not computed yet. With an
    // unknown hash of 0 and a ret hash of 7, the result is 0*37+7 = 7.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + ret.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public StateResultBuilder newBuilder() {
    StateResultBuilder builder = new StateResultBuilder();
    builder.ret = ret;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", ret=").append(ret);
    // The prefix takes the place of the first ", ", and a brace closes the text.
    return builder.replace(0, 2, "FuncReturnX95f079ed92d5a69b{").append('}').toString();
  }
}
