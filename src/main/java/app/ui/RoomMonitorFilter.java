package app.ui;

import com.bytedance.android.livesdk.model.message.FeedUserRoomMonitorMessage;

/**
 * 房间监控过滤器 — 控制哪些直播间消息应被处理。
 */
public interface RoomMonitorFilter {

    /**
     * Returns the verdict for one message. The chain reads hit to decide whether it matched.
     */
    FilterResult4 filter(FeedUserRoomMonitorMessage feedUserRoomMonitorMessage);
}
