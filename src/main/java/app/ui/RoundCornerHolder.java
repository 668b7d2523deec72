/*
 * Wraps one RoundCornerDelegate created for the given host view.
 */
package app.ui;

public final class RoundCornerHolder {
    public final RoundCornerDelegate delegate;

    public RoundCornerHolder(RoundCornerTarget host) {
        delegate = new RoundCornerDelegate(host);
    }
}
