/*
 * Dismiss listener that clears the MultiFastGiftsView's attached flag and ignores the index it
 * receives.
 */
package app.ui;

public final class SelectionListener11 implements DismissListener10 {
    public final MultiFastGiftsView host;

    public SelectionListener11(MultiFastGiftsView multiFastGiftsView) {
        this.host = multiFastGiftsView;
    }

    @Override
    public final void onDismiss(int i) {
        this.host.attached = false;
    }
}
