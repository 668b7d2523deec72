/*
 * Singleton feature group for the anchor's Service Plus entrance. Its setters and callbacks turn
 * events into registry writes: status values, a show counter and board usage. On load it adds an
 * anchor-scoped smb_industry_type entry to the shared registry table, and it tracks one counter
 * key under the management page event.
 */
package app.ui;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * SMB features of the anchor's Service Plus entrance.
 */
public final class SmbAnchorServicePlusFeature extends LiveCounter implements OptinStepCallback {
    public static final SmbAnchorServicePlusFeature instance = new SmbAnchorServicePlusFeature();

    static {
        // SmbRoomFeature puts the same key with ROOM scope, so the scope kept is that of whichever
        // class initializes last.
        FeatureConfig2 featureConfig = new FeatureConfig2("smb_industry_type", FeatureScope.ANCHOR);
        Map<String, FeatureConfig2> map = SmbFeatureRegistry.features;
        String str = featureConfig.key;
        map.put(str, featureConfig);
    }

    @Override
    public final void onFinish() {
        // Each finish adds 1 to the go-live entrance show counter, starting from 0 when absent.
        incrementFeature(1, "smb_go_live_service_plus_entrance_show");
    }

    @Override
    public final void setStatus(int i) {
        setFeature("smb_anchor_service_plus_status", i);
    }

    @Override
    public final void registerStatus(int i) {
        // Subscribes first, at most once per instance, then writes the status.
        registerOnce();
        setFeature("smb_anchor_service_plus_status", i);
    }

    @Override
    public final Map<String, List<String>> getTrackedKeys() {
        Pair pair = new Pair("livesdk_service_plus_management_page", Collections.singletonList("smb_anchor_service_plus_management_show_count"));
        Map<String, List<String>> map = MapUtilsKt.mutableMapOf(pair);
        return map;
    }

    /**
     * Writes the flag and the board id as two separate dispatches, the flag first.
     */
    public final void setBoardInUse(String str, boolean z) {
        setFeature("smb_anchor_board_is_in_use", z);
        setFeature("smb_board_in_use_id", str);
    }
}
