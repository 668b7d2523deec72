/*
 * Immutable Wire protobuf message that pairs a switch_id with a QoS monitor key enum and an
 * optional string value. SwitchQosKeyValueBuilder assembles it, and SwitchQosKeyValueAdapter held
 * in ADAPTER encodes and decodes it. Bytes of unrecognised tags stay in unknownFields and count
 * toward equality and hashing. The optional value is checked for null in equals, hashCode and
 * toString, while switch_id and key are dereferenced directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class SwitchQosKeyValue extends Message<SwitchQosKeyValue, SwitchQosKeyValueBuilder> {
  public static final long serialVersionUID = 0L;

  public static final ProtoAdapter<SwitchQosKeyValue> ADAPTER = new SwitchQosKeyValueAdapter();

  public static final LayoutQosMonitorKey DEFAULT_KEY = LayoutQosMonitorKey.VAR_LINK_MIC_LAYOUT_QOS_MONITOR_KEY_PULL_STREAM;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String switch_id;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.LinkMicLayoutQosMonitorKey#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LayoutQosMonitorKey key;

  /**
   * Optional: this field has no REQUIRED label, so it may be null.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

	public SwitchQosKeyValue(String switch_id, LayoutQosMonitorKey key, String value) {
		this(switch_id, key, value, ByteString.EMPTY);
	}

  public SwitchQosKeyValue(String switch_id, LayoutQosMonitorKey key, String value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.switch_id = switch_id;
    this.key = key;
    this.value = value;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SwitchQosKeyValue)) return false;
    SwitchQosKeyValue o = (SwitchQosKeyValue) other;
    // switch_id and key are assumed non-null, while value, which may be null, goes through
    // ListUtils15.equal instead of value.equals.
    return unknownFields().equals(o.unknownFields())
        && switch_id.equals(o.switch_id)
        && key.equals(o.key)
        && ListUtils15.equal(value, o.value);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, with 0 meaning not yet computed. For example, a running hash
    // of 1 and a key hash of 2 give 1 * 37 + 2 = 39, and a null value then adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + switch_id.hashCode();
      result = result * 37 + key.hashCode();
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public SwitchQosKeyValueBuilder newBuilder() {
    SwitchQosKeyValueBuilder builder = new SwitchQosKeyValueBuilder();
    builder.switch_id = switch_id;
    builder.key = key;
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", switch_id=");
    builder.append(switch_id);
    builder.append(", key=");
		builder.append(key);
    // value is printed only when it is present.
    if (value != null) {
      builder.append(", value=");
      builder.append(value);
    }
    // Replaces the leading ", " with the fixed prefix, so the text opens with switch_id=.
    builder.replace(0, 2, "FuncParamsX4ff13370ffd19504{");
    builder.append('}');
    return builder.toString();
  }
}
