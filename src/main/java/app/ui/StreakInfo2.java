package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StreakInfo2 extends XBaseModel {
    @BridgeField(keyPath = "streakCreateTime", isGetter = false, required = false)
    void setStreakCreateTime(Number number);

    @BridgeField(keyPath = "streakStatus", isGetter = false, required = false)
    void setStreakStatus(Number number);

    @BridgeField(keyPath = "streakCreateTime", isGetter = true, required = false)
    Number getStreakCreateTime();

    @BridgeField(keyPath = "streakStatus", isGetter = true, required = false)
    Number getStreakStatus();
}
