package app.ui;

/**
 * Ignores every action. Use it where a callback is required.
 */
public final class SilentActionHandler implements InviterSelectCallback {
    @Override
    public final void onAction(PlayingPerformerItem playingPerformerItem, TakeStageInviterItem takeStageInviterItem) {
    }
}
