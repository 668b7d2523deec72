/*
 * Param model for setSubStorage: a required key and a required value, both strings, read from
 * keyPaths of the same names.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation
public interface SetSubStorageParams extends XBaseParamModel {

    @BridgeProperty(keyPath = "key", required = true, isGetter = true)
    String getKey();

    @BridgeProperty(keyPath = "value", required = true, isGetter = true)
    String getValue();
}
