package app.ui;

import com.ss.android.ugc.aweme.analytics.IIMChatRoomAnalytics;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import java.util.Map;

import kotlin.Pair;

public final class SeenStatusReporter {

    public static final int DEFAULT_FLAG = 0;

    public static void reportSeenStatus(String enterFrom, SessionInfo sessionInfo) {
        // Initialization runs before the analytics holder is read.
        ServiceLocator15.INSTANCE.ensureInitialized();

        // Calling getClass fails with NullPointerException if DEFAULT is null, before anything is
        // tracked.
        IIMChatRoomAnalytics.DEFAULT.getClass();
        IIMChatRoomAnalytics analytics = IMChatRoomAnalyticsHolder.getAnalytics();
        // A missing analytics service or an unknown type leaves chatType null.
        String chatType = analytics != null ? analytics.getChatType(sessionInfo) : null;

        Map<String, String> params = MapUtilsKt.mapOfPairs(
                new Pair<>("enter_from", enterFrom),
                new Pair<>("chat_type", chatType != null ? chatType : ""));

        EventTracker43.trackEventAll("show_seen_status", params);
    }
}
