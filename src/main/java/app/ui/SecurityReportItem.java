package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Map;

/**
 * One entry of the batched report; its keys match SendSecuritySolutionParams, so both variants
 * feed the same reporter call.
 */
public interface SecurityReportItem extends XBaseModel {

    @BridgeField( isGetter = true,  required = true,  keyPath = "source" )
    String getSource();

    @BridgeField( isGetter = true,  required = true,  keyPath = "target" )
    String getTarget();

    @BridgeField( isGetter = true,  required = true,  keyPath = "channel" )
    String getChannel();

    @BridgeField( isGetter = true,  required = true,  keyPath = "service" )
    String getService();

    /**
     * The key is the upper-case "API", matching the getter name.
     */
    @BridgeField( isGetter = true,  required = true,  keyPath = "API" )
    String getAPI();

    /**
     * Any JSON number binds here, and handlers call toString on it, so its runtime subclass
     * decides the text.
     */
    @BridgeField( isGetter = true,  required = true,  keyPath = "timeCost" )
    Number getTimeCost();

    @BridgeField( isGetter = true,  required = true,  keyPath = "needIntercept" )
    boolean getNeedIntercept();

    /**
     * Optional, and passed straight through to the reporter.
     */
    @BridgeField( isGetter = true,  required = false,  keyPath = "extra" )
    Map<String, Object> getExtra();

    @BridgeField( isGetter = true,  required = false,  keyPath = "payload" )
    Map<String, Object> getPayload();
}
