/*
 * Bridge parameter model. The visible key is required; shop_card_height is optional and defaults
 * to the int 0.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface SkinStateParams extends XBaseParamModel {
    @BridgeParamField(defaultValue = @BridgeDefaultValue(intValue = 0, type = DefaultType.INT), isGetter = true, keyPath = "shop_card_height", required = false)
    Number getShopCardHeight();

    @BridgeParamField(isGetter = true, keyPath = "visible", required = true)
    boolean getVisible();
}
