/*
 * SugBinder that only keeps a reference to its SugAdapter.
 */
package app.ui;

public final class SugHolderBinder implements SugBinder {
    public final SugAdapter data;

    public SugHolderBinder(SugAdapter data) {
        this.data = data;
    }
}
