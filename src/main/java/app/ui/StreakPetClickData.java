/*
 * Optional click details: a petName string and petShow, an enum limited to the options 1 and 0.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StreakPetClickData extends XBaseModel {
    @BridgeField(keyPath = "petName", isGetter = true, required = false)
    String getPetName();

    @BridgeField(isEnum = true, keyPath = "petShow", isGetter = true, required = false)
    @BridgeOption(option = {1, 0})
    Number getPetShow();
}
