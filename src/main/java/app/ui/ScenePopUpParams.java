/*
 * Parameter model for scene-scoped popup bridge calls, exposing one required enum field, scene.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ScenePopUpParams extends XBaseParamModel {

  /**
   * Required; the listed options are 1, 2 and 3.
   */
  @BridgeParam(isEnum = true, isGetter = true, keyPath = "scene", required = true)
  @BridgeParamOption(option = {1, 2, 3})
  Number getScene();
}
