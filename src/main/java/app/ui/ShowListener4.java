/*
 * When the popup is shown, sets a feature flag recording that the multi-fast-gifts popup was
 * shown, then marks the view attached.
 */
package app.ui;

public final class ShowListener4 implements PopupShowListener2 {
    public final MultiFastGiftsView host;

    public ShowListener4(MultiFastGiftsView multiFastGiftsView) {
        this.host = multiFastGiftsView;
    }

    @Override
    public final void onShow() {
        FeatureFlags124.multiFastGiftsPopupShown.setValue(Boolean.TRUE);
        this.host.attached = true;
    }
}
