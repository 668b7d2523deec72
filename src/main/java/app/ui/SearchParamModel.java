/*
 * Bridge parameter model with two optional fields: a keyword string and a numeric type.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface SearchParamModel extends XBaseParamModel {

    @BridgeModelField(isGetter = true, keyPath = "keyword", required = false)
    String getKeyword();

    @BridgeModelField(isGetter = true, keyPath = "type", required = false)
    Number getType();
}
