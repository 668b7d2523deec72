/*
 * Bridge result model with no fields of its own beyond what XBaseResultModel declares.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface SendScoreResult extends XBaseResultModel {

}
