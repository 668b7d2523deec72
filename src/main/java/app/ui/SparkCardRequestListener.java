/*
 * PopupView2 adapter that routes container requests to a MixSparkCard: setDismissible and close
 * both ask the card to close with reason on_card_request_close, and refresh only logs.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.card.lynx.MixSparkCard;

public final class SparkCardRequestListener implements PopupView2 {
    public final MixSparkCard card;

    public SparkCardRequestListener(MixSparkCard mixSparkCard) {
        this.card = mixSparkCard;
    }

    @Override
    public final void setDismissible(boolean dismissible) {
        Logger20.info("MixSparkCard", "onSparkRequestClose");
        this.card.requestClose(null, "on_card_request_close");
    }

    @Override
    public final void close() {
        Logger20.info("MixSparkCard", "onSparkRequestClose");
        this.card.requestClose(null, "on_card_request_close");
    }

    @Override
    public final void refresh() {
        // No refresh is started here; the call is only logged.
        Logger20.info("MixSparkCard", "onSparkRequestRefresh");
    }
}
