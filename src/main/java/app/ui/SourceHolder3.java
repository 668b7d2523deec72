package app.ui;

/**
 * Holds one CheckoutStateListener, given at construction, as source.
 */
public final class SourceHolder3 {
    public final CheckoutStateListener source;

    public SourceHolder3(CheckoutStateListener listener) {
        this.source = listener;
    }
}
