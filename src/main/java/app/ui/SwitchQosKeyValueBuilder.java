/*
 * Mutable staging object for SwitchQosKeyValue, filled by decode or newBuilder() before build()
 * creates the immutable message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SwitchQosKeyValueBuilder extends Message.Builder<SwitchQosKeyValue, SwitchQosKeyValueBuilder> {
  public String switch_id;
	public LayoutQosMonitorKey key;
	public String value;

	public SwitchQosKeyValueBuilder() {
	}

  
  @Override
  public SwitchQosKeyValue build() {
    // switch_id and key must be set, while value is optional and may remain null.
    if (switch_id == null || key == null) {
      ListUtils15.requireFields(switch_id, "switch_id", key, "key");
    }
    return new SwitchQosKeyValue(switch_id, key, value, super.buildUnknownFields());
  }
}
