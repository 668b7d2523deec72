/*
 * Singleton ChangeKind used as a marker; its only state is the shared INSTANCE.
 */
package app.ui;

public final class SecondPriorityMarker extends ChangeKind {

    public static final SecondPriorityMarker INSTANCE = new SecondPriorityMarker();
}
