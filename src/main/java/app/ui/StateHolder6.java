/*
 * Holds a mutable EnterScene value together with a timestamp field.
 */
package app.ui;

public final class StateHolder6 {
    public EnterScene state;
    public long stateTimestamp;
}
