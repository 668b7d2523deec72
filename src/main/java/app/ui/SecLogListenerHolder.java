/*
 * Holds one SecLogListenerDelegate in a final field set by the constructor.
 */
package app.ui;

public final class SecLogListenerHolder {
    public final SecLogListenerDelegate listener;

    public SecLogListenerHolder(SecLogListenerDelegate listener) {
        this.listener = listener;
    }
}
