/*
 * Immutable Wire protobuf message that reports an error for one switch: a required switch_id
 * string, a required layout error code and an optional free-text message.
 * SwitchErrorMessageBuilder assembles it, SwitchErrorMessageAdapter in ADAPTER handles the bytes,
 * and unknown wire data travels in unknownFields. Because message may be null, equality, hashing
 * and toString each handle its absence apart from the two required fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class SwitchErrorMessage extends Message<SwitchErrorMessage, SwitchErrorMessageBuilder> {
  public static final long serialVersionUID = 0L;

  public static final ProtoAdapter<SwitchErrorMessage> ADAPTER = new SwitchErrorMessageAdapter();

  public static final LinkMicLayoutErrorCode DEFAULT_CODE = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_NO_ERROR;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String switch_id;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.LinkMicLayoutErrorCode#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicLayoutErrorCode code;

  /**
   * This field has no REQUIRED label, so it may be null after decoding or construction.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

	public SwitchErrorMessage(String switch_id, LinkMicLayoutErrorCode code, String message) {
		this(switch_id, code, message, ByteString.EMPTY);
	}

  public SwitchErrorMessage(String switch_id, LinkMicLayoutErrorCode code, String message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.switch_id = switch_id;
    this.code = code;
    this.message = message;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SwitchErrorMessage)) return false;
    SwitchErrorMessage o = (SwitchErrorMessage) other;
    // message goes through ListUtils15.equal because calling message.equals on a null message
    // would throw; the required fields are compared directly.
    return unknownFields().equals(o.unknownFields())
        && switch_id.equals(o.switch_id)
        && code.equals(o.code)
        && ListUtils15.equal(message, o.message);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + switch_id.hashCode();
      result = result * 37 + code.hashCode();
      // A null message adds 0, so the hash stays the same from call to call.
      result = result * 37 + (message != null ? message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public SwitchErrorMessageBuilder newBuilder() {
    SwitchErrorMessageBuilder builder = new SwitchErrorMessageBuilder();
    builder.switch_id = switch_id;
    builder.code = code;
    builder.message = message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", switch_id=");
    builder.append(switch_id);
    builder.append(", code=");
		builder.append(code);
    // An absent message is left out of the text entirely rather than printed as null.
    if (message != null) {
      builder.append(", message=");
      builder.append(message);
    }
    // Turns the leading ", " into the fixed prefix, which gives the prefix followed by
    // switch_id=a, code=C} when message is null.
    builder.replace(0, 2, "FuncParamsX449e99bf1ee98502{");
    builder.append('}');
    return builder.toString();
  }
}
