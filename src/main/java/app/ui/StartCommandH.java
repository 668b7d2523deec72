/*
 * Forwards countdown ticks to DualTextCountdown.updateRemaining along with the stored settle info.
 * start reports zero remaining, and startDelayed reports the given delay.
 */
package app.ui;

public final class StartCommandH implements CountdownTickListener2 {
    public final DualTextCountdown owner;
    public final RankSettleInfo settleInfo;

    public StartCommandH(DualTextCountdown owner, RankSettleInfo settleInfo) {
        this.owner = owner;
        this.settleInfo = settleInfo;
    }

    @Override
    public void start() {
        DualTextCountdown.updateRemaining(owner, settleInfo, 0L);
    }

    @Override
    public void startDelayed(long delay) {
        DualTextCountdown.updateRemaining(owner, settleInfo, delay);
    }
}
