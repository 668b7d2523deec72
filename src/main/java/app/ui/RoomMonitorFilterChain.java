/*
 * Merges the owner's per-room filters and one scene-keyed global filter into a single
 * FilterResult4. Per-room filters come from the lazy monitorsByRoom map, keyed by the message's
 * room id. The global filter comes from the weakListeners map, keyed by the current scene and held
 * through a Reference that may have been cleared. The first per-room hit wins, then a global hit,
 * and otherwise a non-hit result carrying the scene as its reason.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.FeedUserRoomMonitorMessage;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 房间监控过滤链 — 通过 per-room listener 和 global listener 双路径进行房间过滤。
 */
public final class RoomMonitorFilterChain implements RoomMonitorFilter {

    public final RoomPreloadManager owner;

    public RoomMonitorFilterChain(RoomPreloadManager manager) {
        this.owner = manager;
    }

    @Override  /* filter(FeedUserRoomMonitorMessage)
     */
    public final FilterResult4 filter(FeedUserRoomMonitorMessage msg) {
        String roomId = msg.roomId;
        // Run per-room filters (from monitorsByRoom map)
        FilterResult4 perRoomResult = null;
        Set perRoomListeners = (Set) ((Map) this.owner.monitorsByRoom.getValue()).get(roomId);
        FilterResult4 globalResult;
        if (perRoomListeners != null) {
            Iterator iterator = perRoomListeners.iterator();
            while (iterator.hasNext()) {
                // Every filter in the set runs even after a hit, so each one sees the message;
                // only the first hit in iteration order is kept.
                FilterResult4 result = ((RoomMonitorFilter) iterator.next()).filter(msg);
                if (perRoomResult == null && result.hit) {
                    perRoomResult = result;
                }
            }
        }
        // Run global filter (from weakListeners map, keyed by current scene)
        Map globalListeners = (Map) this.owner.weakListeners.getValue();
        // When there is no current scene, the lookup key is null.
        Reference globalRef = (Reference) globalListeners
                .get(this.owner.currentScene != null ? this.owner.currentScene.scene : null);
        RoomMonitorFilter globalFilter;
        // A missing or cleared reference yields no global result.
        if (globalRef != null && (globalFilter = (RoomMonitorFilter) globalRef.get()) != null) {
            globalResult = globalFilter.filter(msg);
        } else {
            globalResult = null;
        }
        // Decide: per-room takes priority, then global, then fallback
        FilterResult4 finalResult;
        // A global result that exists but did not hit is discarded; for example, no per-room hit
        // plus a global hit=false gives new FilterResult4(false, false, scene).
        if (perRoomResult == null && (globalResult == null || !globalResult.hit)) {
            // Both missed → create default non-hit result
            finalResult = new FilterResult4(false, false,
                    this.owner.currentScene != null ? this.owner.currentScene.scene : null);
        } else {
            // Reached only when perRoomResult is non-null or globalResult is a hit.
            finalResult = perRoomResult != null ? perRoomResult : globalResult;
        }
        return finalResult;
    }
}
