/*
 * On progress, logs the draw countdown end, hides the rank component's draw rematch button and
 * cancels its countdown timer. The log text is the same as DrawRematchCountdownListener's, so the
 * log line alone does not tell the two apart.
 */
package app.ui;

public final class SecondaryRematchCountdownListener extends CountdownListener {
    public final TakeTheStageRankComponent owner;

    public SecondaryRematchCountdownListener(final TakeTheStageRankComponent owner) {
        super();
        this.owner = owner;
    }

    /**
     * Ignores time; a null owner field skips only its own step.
     */
    @Override
    public final void onProgress(long time) {
        this.owner.logEvent("showDrawRematchButton onDrawCountdownEnd");
        MatchButton button = this.owner.drawRematchButton;
        if(button != null) {
            ViewVisibilityHelper.setViewVisibility(button, 8);
        }
        button = this.owner.drawRematchButton;
        if(button != null) {
            button.hide();
        }
        CountdownTimer countdownTimer = this.owner.countdownTimer;
        if(countdownTimer != null) {
            countdownTimer.cancel();
        }
    }
}
