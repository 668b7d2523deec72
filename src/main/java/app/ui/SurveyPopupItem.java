/*
 * Popup task with priority 240 that, when shown, records a tracking event for its dialog and then
 * returns whatever the dialog's show call returns.
 */
package app.ui;

@PopupId("feed_survey_tux_pop")
public final class SurveyPopupItem extends ScenedBasePopupTask {
    public final CoinTaskDialog coinTaskDialog;
    public final PopupContext3 popupContext;

    @Override
    public final int getPriority() {
        return 240;
    }

    @Override
    public final Object showPopup(PopupRequest popupRequest) {
        SheetTracker.track(this.coinTaskDialog, "fyp_popup_survey_dialog");
        return this.coinTaskDialog.show();
    }

    public SurveyPopupItem(PopupContext3 popupContext3, CoinTaskDialog coinTaskDialog2) {
        super(popupContext3);
        this.popupContext = popupContext3;
        this.coinTaskDialog = coinTaskDialog2;
    }
}
