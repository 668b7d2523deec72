/*
 * Holds one shared EmptyRoomReporter, created when the class is initialised.
 */
package app.ui;

public final class SharedStateHolder3 {
    public static final EmptyRoomReporter stateHelper = new EmptyRoomReporter();
}
