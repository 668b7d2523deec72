/*
 * Captures a battle message, a battle info response and the current anchor id at construction and
 * builds the log text only when get is called. The concatenation, and the toString of both
 * objects, therefore costs nothing unless the logger asks for the message.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;

/** Lazily builds the log message for setting up team user info. */
public final class TeamSnapshotTask<T> implements LazyProvider2 {
    public final LinkMicBattleMessage linkMicMessage;
    public final BattleInfoResponse battleInfoResponse;
    public final long currAnchorId;

    @Override
    public final Object get() {
        // Null message or info fields print as "null" through string concatenation rather than
        // throwing.
        return "setUp TeamUserInfo, message = " + this.linkMicMessage + ", info = " + this.battleInfoResponse + ", currAnchorId = " + this.currAnchorId;
    }

    public TeamSnapshotTask(LinkMicBattleMessage linkMicBattleMessage, BattleInfoResponse battleInfoResponse, long j) {
        this.linkMicMessage = linkMicBattleMessage;
        this.battleInfoResponse = battleInfoResponse;
        this.currAnchorId = j;
    }
}
