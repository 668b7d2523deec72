/*
 * Passes each reported error type and first-create flag to the audience error reporter, adding the
 * scene of the current match state.
 */
package app.ui;

public final class RoomStateUpdater implements EventReporter19 {
    @Override
    public final void report(String errorType, boolean isFirstCreate, boolean isReplay) {
        AudienceErrorReporter.INSTANCE.reportError(errorType, isFirstCreate, ServiceLocator7.getLiveMatchHelper().getMatchState().getScene());
    }
}
