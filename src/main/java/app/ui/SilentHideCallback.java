package app.ui;

/**
 * Hide listener whose onHide override does nothing at all.
 */
public final class SilentHideCallback extends BaseHideListener {
    @Override
    public final void onHide() {
    }
}
