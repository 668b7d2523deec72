/*
 * Pairs a MethodEvent with a long timestamp, both fixed at construction.
 */
package app.ui;

public final class StickyEvent {
    public final MethodEvent callParams;
    public final long timestamp;

    public StickyEvent(MethodEvent methodEvent, long j) {
        this.callParams = methodEvent;
        this.timestamp = j;
    }
}
