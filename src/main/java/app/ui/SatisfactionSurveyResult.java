/*
 * Declares the result model for the survey call: a required enum code limited to 1, 0, -1 or -2,
 * read and written under the same code key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface SatisfactionSurveyResult extends XBaseResultModel {
   @BridgeEnumOption(
      option = {1, 0, -1, -2}
   )
   @BridgeField(
      isEnum = true,
      isGetter = true,
      required = true,
      keyPath = "code"
   )
   Number getCode();

   @BridgeEnumOption(
      option = {1, 0, -1, -2}
   )
   @BridgeField(
      isEnum = true,
      isGetter = false,
      required = true,
      keyPath = "code"
   )
   void setCode(Number code);
}
