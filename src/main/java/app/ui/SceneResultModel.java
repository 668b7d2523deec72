/*
 * Bridge result model carrying one required scene string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface SceneResultModel extends XBaseResultModel {
    /**
     * Getter and setter share the required scene key path.
     */
    @BridgeModelField(isGetter = true, keyPath = "scene", required = true)
    String getScene();

    @BridgeModelField(isGetter = false, keyPath = "scene", required = true)
    void setScene(String scene);
}
