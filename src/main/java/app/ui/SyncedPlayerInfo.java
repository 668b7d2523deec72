/*
 * Builds the same snapshot as PlayerInfo, but for a LowLatencyPlayer, and holds the session's
 * lowLatencyState lock for every read and for release. Queries and release through this class
 * therefore run one at a time, and also never overlap with SyncedPlayerQuery calls that take the
 * same lock.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class SyncedPlayerInfo implements PlayerSnapshot {

    public final LowLatencyPlayer session;

    public SyncedPlayerInfo(LowLatencyPlayer session) {
        this.session = session;
    }

    @Override
    public final Map<String, Object> getPlayInfo() {
        LowLatencyPlayer session = this.session;
        // The lock is taken before try, so finally only unlocks a lock that was actually acquired.
        session.lowLatencyState.lock();
        try {
            CacheInfo4 info = session.cacheInfo;
            if (info == null) {
                // This early return still passes through finally, so the lock is released even
                // when there is no cache info.
                return null;
            }
            Map<String, Object> params = new HashMap<>();
            String sac = info.createEnterMethod;
            params.put("create_enter_method", sac == null ? "unknown" : sac);
            String sem = info.enterMethod;
            params.put("enter_method", sem == null ? "unknown" : sem);
            String sea = info.enterAction;
            params.put("enter_action", sea == null ? "unknown" : sea);
            params.put("pre_play_type", info.prePlayType);
            params.put("unique_id", session.playerId);
            params.put("bg_player_mode", session.bgPlayerMode);
            // The stat read for is_mute also runs under the lock, so it sees the same player as
            // the fields above.
            params.put("is_mute", session.livePlayer.getStatString(319));
            return params;
        } finally {
            session.lowLatencyState.unlock();
        }
    }

    @Override
    public final boolean isStopped() {
        LowLatencyPlayer session = this.session;
        session.lowLatencyState.lock();
        try {
            // The state is compared while the lock is held, but it may change once the method
            // returns.
            return session.livePlayer.getPlayState() == PlayState12.STOPPED;
        } finally {
            session.lowLatencyState.unlock();
        }
    }

    @Override
    public final boolean isPlaying() {
        LowLatencyPlayer session = this.session;
        session.lowLatencyState.lock();
        try {
            return session.livePlayer.getPlayState() == PlayState12.PLAYED;
        } finally {
            session.lowLatencyState.unlock();
        }
    }

    @Override
    public final void release() {
        LowLatencyPlayer session = this.session;
        session.lowLatencyState.lock();
        try {
            // Release runs under the lock, so it cannot interleave with a query holding the same
            // lock.
            session.livePlayer.release();
        } finally {
            session.lowLatencyState.unlock();
        }
    }
}
