/*
 * Declares a bridge parameter model with no properties of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModelAnnotation
public interface ShowNFCUsageSheetParamModel extends XBaseParamModel {
}
