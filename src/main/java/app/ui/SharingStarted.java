/*
 * Maps a subscription-count flow to a flow of SharingCommand values.
 */
package app.ui;

public interface SharingStarted {
    public static final SharingStartedCompanion DEFAULT = SharingStartedCompanion.INSTANCE;

    EventSubject3<SharingCommand> command(EventSubject4<Integer> eventSubject4);
}
