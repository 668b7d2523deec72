/*
 * Tracks the player's surface for one PlayerSurfaceHost. bind takes a surface from SurfaceManager
 * under the write lock, then, if the binder is not yet bound and the surface is valid, passes it
 * to the player and records timings in stats. unbind drops the surface and hands it back to
 * SurfaceManager. surfaceLock guards the surface reference, while bindMonitor keeps surface
 * release apart from the reparent work in MediaPlayerWrapper.setSurfaceControl. bindStatus goes
 * from 0 to 1 to 2 during a bind and back to 0 on unbind.
 */
package app.ui;

import android.view.SurfaceControl;

import com.ss.ttm.player.TTPlayer;
import com.ss.ttm.player.TTPlayerSurface;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SurfaceBinder {
    public final SurfaceReparentCallback owner;
    public volatile TTPlayerSurface surface;
    public final ReentrantReadWriteLock surfaceLock = new ReentrantReadWriteLock();
    public volatile int bindStatus = 0;
    public volatile SurfaceControl parentControl = null;
    public volatile int surfaceWidth;
    public volatile int surfaceHeight = -1;
    public final Object bindMonitor = new Object();
    public volatile boolean layerCallbackSet = false;
    /**
     * Starting at -1 makes the first setSurfaceControl commit id 0.
     */
    public volatile int commitId = -1;
    public final BindStats stats = new BindStats();
    /**
     * At 0 or below, unbind always resets state. Above 0, unbind runs only while a surface is held
     * and also clears the layer callback, and unbindForMode tests this value as a bit mask.
     */
    public int mode = 0;

    public SurfaceBinder(PlayerSurfaceHost playerSurfaceHost) {
        this.owner = playerSurfaceHost;
    }

    public final boolean hasSurface() {
        try {
            this.surfaceLock.readLock().lock();
            return this.surface != null;
        } finally {
            this.surfaceLock.readLock().unlock();
        }
    }

    /**
     * Returns true only when this call moved bindStatus off 0 and passed a valid surface to the
     * player. An already bound binder, or a missing or invalid surface, gives false.
     */
    public final boolean bind() {

        log(4, "start bind to core");
        boolean flag = false;
        this.stats.bindingActive.set(true);
        TTPlayerSurface playerSurface;
        try {
            // A negative time means "not yet recorded", so each start time and duration is written
            // once, by the first bind that gets that far.
            if (this.stats.bindStartTime < 0) {
                this.stats.bindStartTime = System.currentTimeMillis();
            }
            this.surfaceLock.writeLock().lock();
            if (this.surface == null) {
                this.surface = SurfaceManager.INSTANCE.acquire(this);
            }
            playerSurface = this.surface;
            if (playerSurface != null && this.stats.bindStartTime > 0 && this.stats.bindDuration < 0) {
                this.stats.bindDuration = System.currentTimeMillis() - this.stats.bindStartTime;
            }
        } finally {
            this.surfaceLock.writeLock().unlock();
        }
        log(4, StringUtils.build(StringUtils.newBuilder().append("bind status: ").append(this.bindStatus).append(", target: ").append(playerSurface)));
        if (this.bindStatus == 0 && playerSurface != null && playerSurface.isValid()) {
            this.bindStatus = 1;
            if (this.stats.layerStartTime < 0) {
                this.stats.layerStartTime = System.currentTimeMillis();
            }
            // The layer callback is set once until a positive-mode unbind clears the flag; a
            // player id of 0 skips the native call but still marks it as set.
            if (!this.layerCallbackSet) {
                long playerId = ((PlayerSurfaceHost) this.owner).player.LIZ;
                if (playerId != 0) {
                    TTPlayer._setLayerCallback(playerId, 0);
                }
                this.layerCallbackSet = true;
            }
            // bindStatus becomes 2 whatever the player returns; the result goes to
            // stats.bindResult, and only a 0 records layerDuration.
            int result = ((PlayerSurfaceHost) this.owner).player.LJJIJIIJIL(playerSurface);
            this.bindStatus = 2;
            if (this.stats.layerStartTime > 0 && this.stats.layerDuration < 0 && result == 0) {
                this.stats.layerDuration = System.currentTimeMillis() - this.stats.layerStartTime;
            }
            this.stats.bindResult = result;
            flag = true;
        }
        log(4, StringUtils.build(StringUtils.newBuilder().append("bind finish, bind: ").append(flag)));
        return flag;
    }

    public final void unbind() {
        TTPlayerSurface playerSurface;
        // With mode 0 or less this always resets; with a positive mode it does nothing unless a
        // surface is held.
        if (this.mode <= 0 || hasSurface()) {
            try {
                this.surfaceLock.writeLock().lock();
                if (this.surface != null) {
                    playerSurface = this.surface;
                    this.surface = null;
                } else {
                    playerSurface = null;
                }
                if (this.mode > 0) {
                    TTPlayer._setLayerCallback(0, 0);
                    this.layerCallbackSet = false;
                }
                this.bindStatus = 0;
            } finally {
                this.surfaceLock.writeLock().unlock();
            }
            // The surface is returned outside the write lock but under bindMonitor, so it is not
            // released while setSurfaceControl is attaching or detaching it.
            if (playerSurface != null) {
                synchronized (this.bindMonitor) {
                    SurfaceManager.INSTANCE.release(playerSurface);
                }
            }
        }
    }

    public final void unbindForMode(int i) {
        // Unbinds only when i shares a bit with mode, e.g. mode 3 and i 2 give 2, which is above
        // 0.
        if ((i & this.mode) > 0 && hasSurface()) {
            unbind();
        }
    }

    /**
     * Levels 4, 5 and 6 go to info, warn and error under the "<sc-log>" tag, prefixed with the
     * owner; other levels build the text and drop it.
     */
    public final void log(int i, String str) {
        if (i == 4) {
            AppLog2.info(null, "<sc-log>", StringUtils.build(StringUtils.newBuilder().append(this.owner).append(": ").append(str)));
        } else if (i == 6) {
            AppLog2.error(null, "<sc-log>", StringUtils.build(StringUtils.newBuilder().append(this.owner).append(": ").append(str)));
        } else if (i == 5) {
            AppLog2.warn(null, "<sc-log>", StringUtils.build(StringUtils.newBuilder().append(this.owner).append(": ").append(str)));
        } else {
            StringUtils.build(StringUtils.newBuilder().append(this.owner).append(": ").append(str));
        }
    }

}
