package app.ui;

/**
 * Holds one CheckoutStateListener, given at construction, as source.
 */
public final class SourceHolderAlt {
    public final CheckoutStateListener source;

    public SourceHolderAlt(CheckoutStateListener listener) {
        this.source = listener;
    }
}
