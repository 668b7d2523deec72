/*
 * Answers MessageHandler6 queries about a LowLatencyPlayer's live player, taking the session's
 * lowLatencyState lock around each read. The null defaults match PlayerQuery: a null state becomes
 * IDLE, and null strings become empty. Each call locks and unlocks on its own, so two separate
 * queries can see different player states.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.Surface;

import org.json.JSONObject;

public final class SyncedPlayerQuery implements MessageHandler6 {

    public final LowLatencyPlayer session;

    public SyncedPlayerQuery(LowLatencyPlayer session) {
        this.session = session;
    }

    @Override
    public final PlayState12 getPlayState() {
        LowLatencyPlayer session = this.session;
        // Locking before try means a failed lock call leaves nothing to unlock.
        session.lowLatencyState.lock();
        try {
            PlayState12 ps = session.livePlayer.getPlayState();
            // The IDLE default is applied inside the lock, and the value is fixed before finally
            // unlocks.
            return ps == null ? PlayState12.IDLE : ps;
        } finally {
            session.lowLatencyState.unlock();
        }
    }

    @Override
    public final JSONObject getStatInfo() {
        LowLatencyPlayer session = this.session;
        session.lowLatencyState.lock();
        try {
            // The JSON object is returned after unlocking, so callers read it without the lock.
            return session.livePlayer.getStatInfo();
        } finally {
            session.lowLatencyState.unlock();
        }
    }

    @Override
    public final boolean isReady() {
        LowLatencyPlayer session = this.session;
        session.lowLatencyState.lock();
        try {
            // The readiness check holds only for the moment the lock was held.
            return session.livePlayer.isReady();
        } finally {
            session.lowLatencyState.unlock();
        }
    }

    @Override
    public final String getStatString(int what) {
        LowLatencyPlayer session = this.session;
        session.lowLatencyState.lock();
        try {
            String r = session.livePlayer.getStatString(what);
            // Null becomes an empty string, matching PlayerQuery.
            return r == null ? "" : r;
        } finally {
            session.lowLatencyState.unlock();
        }
    }

    @Override
    public final long getDuration() {
        LowLatencyPlayer session = this.session;
        session.lowLatencyState.lock();
        try {
            // The return value is computed before finally runs, so the unlock never changes it.
            return session.livePlayer.getDuration();
        } finally {
            session.lowLatencyState.unlock();
        }
    }

    @Override
    public final Surface getSurface() {
        LowLatencyPlayer session = this.session;
        session.lowLatencyState.lock();
        try {
            // Only fetching the surface is guarded; callers then use it with the lock released.
            return session.livePlayer.getSurface();
        } finally {
            session.lowLatencyState.unlock();
        }
    }

    @Override
    public final Bitmap getCurrentFrame() {
        LowLatencyPlayer session = this.session;
        session.lowLatencyState.lock();
        try {
            // The frame bitmap leaves the lock the same way the surface does.
            return session.livePlayer.getCurrentFrame();
        } finally {
            session.lowLatencyState.unlock();
        }
    }

    @Override
    public final long getBitrate() {
        LowLatencyPlayer session = this.session;
        session.lowLatencyState.lock();
        try {
            return session.livePlayer.getBitrate();
        } finally {
            session.lowLatencyState.unlock();
        }
    }

    @Override
    public final String getCurrentResolution() {
        LowLatencyPlayer session = this.session;
        session.lowLatencyState.lock();
        try {
            String res = session.livePlayer.getCurrentResolution();
            // Null resolution becomes an empty string under the lock.
            return res == null ? "" : res;
        } finally {
            session.lowLatencyState.unlock();
        }
    }

    @Override
    public final JSONObject getFirstFrameBlockInfo() {
        LowLatencyPlayer session = this.session;
        session.lowLatencyState.lock();
        try {
            // Returned unchanged and possibly null, with no default.
            return session.livePlayer.getFirstFrameBlockInfo();
        } finally {
            session.lowLatencyState.unlock();
        }
    }

    @Override
    public final int getHeight() {
        LowLatencyPlayer session = this.session;
        session.lowLatencyState.lock();
        try {
            // Height and width are taken under separate lock holds, so a pair read through two
            // calls may mix two frames.
            return session.livePlayer.getHeight();
        } finally {
            session.lowLatencyState.unlock();
        }
    }

    @Override
    public final NetworkState4 getNetworkState() {
        LowLatencyPlayer session = this.session;
        session.lowLatencyState.lock();
        try {
            // Network state is returned unchanged, with no null default.
            return session.livePlayer.getNetworkState();
        } finally {
            session.lowLatencyState.unlock();
        }
    }

    @Override
    public final int getWidth() {
        LowLatencyPlayer session = this.session;
        session.lowLatencyState.lock();
        try {
            // Width follows the same per-call lock pattern as height.
            return session.livePlayer.getWidth();
        } finally {
            session.lowLatencyState.unlock();
        }
    }
}
