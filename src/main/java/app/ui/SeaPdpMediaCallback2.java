/*
 * Mute bridge for the PDP player. It reads the mute state from the player obtained statically from
 * SeaPdpPlayerController, and applies mute changes after notifying the controller's window.
 */
package app.ui;

public final class SeaPdpMediaCallback2 implements MediaSource6 {
    public final SeaPdpPlayerController controller;

    public SeaPdpMediaCallback2(SeaPdpPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean isMuted() {
        MediaPlayer2 player = SeaPdpPlayerController.getPlayer();
        // With no player, this reports not muted.
        return player != null && player.isMute();
    }

    @Override
    public final void setMuted(boolean z) {
        BaseWindow baseWindow = this.controller.window;
        if (baseWindow != null) {
            baseWindow.trackVisibilityChange(z);
        }
        // Muting calls clearCache on the player rather than a mute call, while unmuting calls
        // unmute. With no player, only the window is notified.
        if (z) {
            MediaPlayer2 player = SeaPdpPlayerController.getPlayer();
            if (player != null) {
                player.clearCache();
                return;
            }
            return;
        }
        MediaPlayer2 player2 = SeaPdpPlayerController.getPlayer();
        if (player2 != null) {
            player2.unmute();
        }
    }
}
