/*
 * Card step whose run slides the card by the offset given at construction; prepare stays the
 * inherited no-op.
 */
package app.ui;

public final class ShowCardAction extends CardAction {
    public final LiveBottomTipsWidget card;
    public final float offset;

    public ShowCardAction(LiveBottomTipsWidget liveBottomTipsWidget, float offset) {
        this.card = liveBottomTipsWidget;
        this.offset = offset;
    }

    @Override
    public final void run() {
        this.card.slideCard(this.offset);
    }
}
