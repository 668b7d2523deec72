/*
 * Bridges SignalCallback to a PlaybackPanelPresenter: onStart emits Unit on its show event, and
 * onDismiss emits Unit on its dismiss event.
 */
package app.ui;

import kotlin.Unit;

public final class SignalHostAdapter implements SignalCallback {
    public final PlaybackPanelPresenter host;

    public SignalHostAdapter(PlaybackPanelPresenter playbackPanelPresenter) {
        this.host = playbackPanelPresenter;
    }

    @Override
    public final void onStart() {
        this.host.showEvent.emit(Unit.INSTANCE);
    }

    @Override
    public final void onDismiss() {
        this.host.dismissEvent.emit(Unit.INSTANCE);
    }
}
