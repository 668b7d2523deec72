/*
 * Contract for a streak action-bar component that follows lifecycle and chat updates. It reports
 * whether a streak may be shown, exposes its streak state and starts a background job. It also
 * receives callbacks for new messages, removed messages and live entrances.
 */
package app.ui;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.bytedance.android.live.liveinteract.multilive.model.GroupChatLiveEntranceResponse;

import java.util.HashMap;

import kotlin.Unit;

public interface StreakActionBarCallback extends DefaultLifecycleObserver, ChatObserver {
    public boolean canShowStreak();

    public Unit reportAction(int status, String message, HashMap parent);

    public void onLiveEntrance(GroupChatLiveEntranceResponse.ResponseData data);

    public void onMessage(ChatMessage4 message);

    public void onMessageRemoved(ChatMessage4 message);

    public MutableState streakState();

    public Job startJob(HashMap paddingDp);

    public Unit updateStreakState(int messageTimestamp, String conversationId);
}
