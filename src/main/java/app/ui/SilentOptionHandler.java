package app.ui;

/**
 * Accepts every action and does nothing with it.
 */
public final class SilentOptionHandler implements InviterSelectCallback {
    @Override
    public final void onAction(PlayingPerformerItem playingPerformerItem, TakeStageInviterItem takeStageInviterItem) {
    }
}
