/*
 * Maps player events for a product description video holder onto its media control service. Resume
 * asks the service to play with true and no focus mode. Completion always calls it with false and
 * active focus, and pause makes the same call only when the shared player state reads
 * PLAYER_PAUSE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module.desc.SeaProductDescVideoViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.player.ISeaPdpMediaControlService;

public final class SeaProductDescVideoCallback implements PdpPageCallbacks {
    public final SeaProductDescVideoViewHolder holder;

    public SeaProductDescVideoCallback(SeaProductDescVideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPlaybackResumed() {
        // Without a media control service, the event is ignored.
        ISeaPdpMediaControlService service = holder.getMediaControlService();
        if (service != null) {
            service.playMedia(holder, true, null);
        }
    }

    @Override
    public void onPlaybackPaused() {
        // Pause is forwarded only if the shared player state already reads PLAYER_PAUSE; otherwise
        // the event is dropped.
        if (PlayerStates.playerState == PlayerState9.PLAYER_PAUSE) {
            ISeaPdpMediaControlService service = holder.getMediaControlService();
            if (service != null) {
                service.playMedia(holder, false, FocusMode.ACTIVE);
            }
        }
    }

    @Override
    public void onPlaybackCompleted() {
        ISeaPdpMediaControlService service = holder.getMediaControlService();
        if (service != null) {
            service.playMedia(holder, false, FocusMode.ACTIVE);
        }
    }
}
