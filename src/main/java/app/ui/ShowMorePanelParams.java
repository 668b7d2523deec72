/*
 * Parameter model for the show-more-panel bridge call. It exposes three strings, each marked
 * required and read from the key path of the same name.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ShowMorePanelParams extends XBaseParamModel {
    @BridgeParamKey(isGetter = true, keyPath = "clientKey", required = true)
    String getClientKey();

    @BridgeParamKey(isGetter = true, keyPath = "objectID", required = true)
    String getObjectID();

    @BridgeParamKey(isGetter = true, keyPath = "title", required = true)
    String getTitle();
}
