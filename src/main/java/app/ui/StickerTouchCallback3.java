/*
 * Gesture callback for a sticker that routes double taps, playback-state changes and option
 * selections to the sticker manager's event helper. Playback and option handling first check the
 * shared player's live playing state, and every path does nothing when the helper is null.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerManagerTemp;

public final class StickerTouchCallback3 implements PollGestureListener {
    public final CellStickerManagerTemp stickerManager;

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onPlaybackChanged(boolean expectPlaying) {
        // Continues only when the live playing state equals expectPlaying: true with the player
        // playing, or false with it stopped; any mismatch returns early.
        if (expectPlaying ? !PlaybackStateHelper.isPlayingNow() : PlaybackStateHelper.isPlayingNow()) {
            return;
        }
        CellStickerManagerTemp cellStickerManagerTemp = this.stickerManager;
        CellEventHelper cellEventHelper = cellStickerManagerTemp.eventHelper;
        if (cellEventHelper != null) {
            // Resumes with the manager's sticker info as read at this moment, passing both flags
            // as false.
            cellEventHelper.resumePlay(cellStickerManagerTemp.stickerInfo, false, false);
        }
    }

    @Override
    public final void handleDoubleClick(MotionEvent motionEvent) {
        CellEventHelper cellEventHelper = this.stickerManager.eventHelper;
        if (cellEventHelper != null) {
            cellEventHelper.handleDoubleClick(motionEvent);
        }
    }

    @Override
    public final void onSelectOption(int option, boolean checked) {
        // Only option 4 is handled; every other option returns at once.
        if (option != 4) {
            return;
        }
        // Pauses only when the player is playing and checked is true; in every other case nothing
        // happens.
        if (PlaybackStateHelper.isPlayingNow() && checked) {
            CellEventHelper cellEventHelper = this.stickerManager.eventHelper;
            if (cellEventHelper != null) {
                cellEventHelper.pausePlay(true);
            }
        }
    }

    public StickerTouchCallback3(CellStickerManagerTemp cellStickerManagerTemp) {
        this.stickerManager = cellStickerManagerTemp;
    }
}
