/*
 * Immutable pair of a boolean and an EncodeState.
 */
package app.ui;

public final class SendResult {
    public final boolean first;
    public final EncodeState second;

    public SendResult(boolean first, EncodeState second) {
        this.first = first;
        this.second = second;
    }
}
