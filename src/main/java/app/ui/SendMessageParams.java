/*
 * Parameter model for the message bridge call, in which both the data value and the event name are
 * required keys.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@IdlModel
public interface SendMessageParams extends XBaseParamModel {
    @BridgeField(isGetter = true, keyPath = "data", required = true)
    Object getData();

    @BridgeField(isGetter = true, keyPath = "event", required = true)
    String getEvent();
}
