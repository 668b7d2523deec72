/*
 * Forwards countdown ticks to SingleTextCountdown.updateRemaining along with the stored settle
 * info. start reports zero remaining, and startDelayed reports the given delay.
 */
package app.ui;

public final class StartCommandG implements CountdownTickListener2 {
    public final SingleTextCountdown owner;
    public final RankSettleInfo settleInfo;

    public StartCommandG(SingleTextCountdown owner, RankSettleInfo settleInfo) {
        this.owner = owner;
        this.settleInfo = settleInfo;
    }

    @Override
    public void start() {
        SingleTextCountdown.updateRemaining(owner, settleInfo, 0L);
    }

    @Override
    public void startDelayed(long delay) {
        SingleTextCountdown.updateRemaining(owner, settleInfo, delay);
    }
}
