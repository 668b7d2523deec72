/*
 * Declares an empty bridge result model returned after session info is stored.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModel
public interface SetSessionInfoResult extends XBaseResultModel {
}
