/*
 * Parameter model for the show-toast bridge call: a required scene enum, an optional toastPosition
 * enum and required toastText.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ShowToastParams2 extends XBaseParamModel {

  @BridgeParam(isEnum = true, isGetter = true, keyPath = "scene", required = true)
  @BridgeParamOption(option = {1, 2, 3})
  Number getScene();

  /**
   * Optional, so callers must handle a null position; the listed options are 1 and 2.
   */
  @BridgeParam(isEnum = true, isGetter = true, keyPath = "toastPosition", required = false)
  @BridgeParamOption(option = {1, 2})
  Number getToastPosition();

  /**
   * Required plain string, with no enum restriction.
   */
  @BridgeParam(isGetter = true, keyPath = "toastText", required = true)
  String getToastText();
}
