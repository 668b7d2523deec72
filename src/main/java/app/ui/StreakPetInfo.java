package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StreakPetInfo extends XBaseModel {
    @BridgeField(keyPath = "streakPetCreateTime", isGetter = false, required = false)
    void setStreakPetCreateTime(Number number);

    @BridgeField(keyPath = "streakPetStatus", isGetter = false, required = false)
    void setStreakPetStatus(Number number);

    @BridgeField(keyPath = "streakPetCreateTime", isGetter = true, required = false)
    Number getStreakPetCreateTime();

    @BridgeField(keyPath = "streakPetStatus", isGetter = true, required = false)
    Number getStreakPetStatus();
}
