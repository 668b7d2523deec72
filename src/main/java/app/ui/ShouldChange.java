/*
 * Holds one required boolean, should_change, as an immutable Wire protobuf message, keeping
 * unknown fields from the wire. ShouldChangeAdapter, exposed as ADAPTER, reads and writes it, and
 * newBuilder moves the flag and the unknown fields into a ShouldChangeBuilder for changes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ShouldChange extends Message<ShouldChange, ShouldChangeBuilder> {
  public static final ProtoAdapter<ShouldChange> ADAPTER = new ShouldChangeAdapter();
  /**
   * No shown code uses this default; a missing flag makes ShouldChangeBuilder.build fail rather
   * than become false.
   */
  public static final Boolean DEFAULT_SHOULD_CHANGE = false;
  public static final long serialVersionUID = 0;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 1)
  public final Boolean should_change;

  public ShouldChange(Boolean should_change) {
    this(should_change, ByteString.EMPTY);
  }

  public ShouldChange(Boolean should_change, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.should_change = should_change;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ShouldChange)) return false;
    ShouldChange that = (ShouldChange) other;
    // Unknown bytes count toward equality, as does the flag.
    return unknownFields().equals(that.unknownFields()) && should_change.equals(that.should_change);
  }

  @Override
  public int hashCode() {
    int result = this.hashCode;
    if (result == 0) {
      // With false, Boolean.hashCode is 1237, so the result is the unknown-field hash times 37
      // plus 1237. A cached zero is recomputed.
      result = unknownFields().hashCode() * 37 + should_change.hashCode();
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(", should_change=");
    sb.append(should_change);
    // The first two characters are the comma and space, so false prints as the label followed by
    // {should_change=false}.
    sb.replace(0, 2, "FuncParamsX14548b63e16ba2db{");
    sb.append('}');
    return sb.toString();
  }

  @Override
  public ShouldChangeBuilder newBuilder() {
    ShouldChangeBuilder builder = new ShouldChangeBuilder();
    builder.value = should_change;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
