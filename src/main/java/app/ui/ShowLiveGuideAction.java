/*
 * Card step that does its work in prepare, not run. It sends SHOW_LIVE_GUIDE to the card,
 * reapplies the card's degrade state, then shows the subtitle from the card's sub-tips and preview
 * data.
 */
package app.ui;

public final class ShowLiveGuideAction extends CardAction {
    public final LiveBottomTipsWidget card;

    public ShowLiveGuideAction(LiveBottomTipsWidget liveBottomTipsWidget) {
        this.card = liveBottomTipsWidget;
    }

    @Override
    public final void prepare() {
        LiveBottomTipsWidget liveBottomTipsWidget = this.card;
        liveBottomTipsWidget.handleGuideEvent(TipType2.SHOW_LIVE_GUIDE);
        liveBottomTipsWidget.applyDegradeState();
        liveBottomTipsWidget.getSubTitleHelper().show(liveBottomTipsWidget.getPreviewLiveSubTips(), liveBottomTipsWidget.getPreviewContextData());
    }
}
