/*
 * Seek-finished callback that pauses the session's player once the observer's last position
 * reaches the target minus the tolerance. Example: with target 5,000 and tolerance 50, it pauses
 * for any last position from 4,950 upward.
 */
package app.ui;

public final class SmartTrimPauseCallback implements PositionListener {
    public final PlayerObserver observer;
    public final long targetPosition;
    public final long tolerance;
    public final TrimSession session;

    public SmartTrimPauseCallback(PlayerObserver playerObserver, long j, long j2, TrimSession trimSession) {
        this.observer = playerObserver;
        this.targetPosition = j;
        this.tolerance = j2;
        this.session = trimSession;
    }

    @Override
    public final void onFinished(int i) {
        if (this.observer.lastPosition >= this.targetPosition - this.tolerance) {
            this.session.editorContext.getPlayer().pause(false);
        }
    }
}
