/*
 * Mutable staging object for SwitchErrorMessage, used by decode and newBuilder(); build() produces
 * the immutable message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SwitchErrorMessageBuilder extends Message.Builder<SwitchErrorMessage, SwitchErrorMessageBuilder> {
  public String switch_id;
	public LinkMicLayoutErrorCode code;
	public String message;

	public SwitchErrorMessageBuilder() {
	}

  
  @Override
  public SwitchErrorMessage build() {
    // Only switch_id and code are required; message may stay null and passes through unchecked.
    if (switch_id == null || code == null) {
      ListUtils15.requireFields(switch_id, "switch_id", code, "code");
    }
    return new SwitchErrorMessage(switch_id, code, message, super.buildUnknownFields());
  }
}
