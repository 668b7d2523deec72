/*
 * Wraps one RoundCornerHelper2 created for the given host view.
 */
package app.ui;

public final class RoundCornerViewHolder {
    public final RoundCornerHelper2 helper;
    public RoundCornerViewHolder(RoundCornerViewHost host) {
        helper = new RoundCornerHelper2(host);
    }
}
