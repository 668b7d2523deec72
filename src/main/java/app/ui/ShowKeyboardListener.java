package app.ui;

/**
 * Toggles the soft keyboard once the panel transition reports it is shown.
 */
public final class ShowKeyboardListener extends TransitionStepAdapter {
    public final CaptionPresenter panel;

    public ShowKeyboardListener(CaptionPresenter captionPresenter) {
        this.panel = captionPresenter;
    }

    @Override
    public final void onShown() {
        // toggleSoftInput shows the keyboard if it is hidden and hides it if shown; the flags are
        // 0 and HIDE_NOT_ALWAYS.
        this.panel.inputMethodManager.toggleSoftInput(0, 2);
    }
}
