/*
 * Card step whose run starts the card's highlight countdown with the state captured at
 * construction; prepare stays the inherited no-op.
 */
package app.ui;

public final class SetStateAction extends CardAction {
    public final LiveBottomTipsWidget card;
    public final int state;

    public SetStateAction(LiveBottomTipsWidget liveBottomTipsWidget, int state) {
        this.card = liveBottomTipsWidget;
        this.state = state;
    }

    @Override
    public final void run() {
        this.card.startHighlightCountdown(this.state);
    }
}
