package app.ui;

/**
 * Closes the caption panel when the same item is reselected; select and unselect events do
 * nothing.
 */
public final class ScrollCallback4 implements IndexListener2 {
    public final ReversibleTransition target;
    public final CaptionPresenter presenter;

    public ScrollCallback4(ReversibleTransition transition, CaptionPresenter panel) {
        this.target = transition;
        this.presenter = panel;
    }

    @Override
    public final void onItemSelected(int i) {
    }

    @Override
    public final void onItemReselected(int i) {
        // The flag is cleared at once, while panel cleanup waits for the transition's onEnd in
        // PanelCloseFallbackListener.
        this.target.animate(new PanelCloseFallbackListener(this.presenter));
        this.presenter.decorationActive = false;
    }

    @Override
    public final void onItemUnselected(int i) {
    }
}
