/*
 * Listener that answers every fan-ticket ability change (score type, play info, ticket style or
 * ticket counts) by asking the shared info center to rebuild its score view data. No callback
 * reads its payload. Each one triggers the same full refresh, so the center must read current
 * values from its own sources.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.UserPlayInfo;

import java.util.Map;

public final class ScoreChangeRefresher implements FanTicketAbilityListener {
    public final MultiGuestInfoCenter infoCenter;

    public ScoreChangeRefresher(MultiGuestInfoCenter multiGuestInfoCenter) {
        this.infoCenter = multiGuestInfoCenter;
    }

    @Override
    public void onScoreTypeChanged(int scoreType) {
        this.infoCenter.refreshScoreViewData();
    }

    @Override
    public void onPlayInfoMapChanged(Map<Long, UserPlayInfo> infoMap) {
        this.infoCenter.refreshScoreViewData();
    }

    @Override
    public void onStyleInfoMapChanged(Map<Long, TicketStyle> styleInfoMap) {
        this.infoCenter.refreshScoreViewData();
    }

    @Override
    public void onTicketCountsChanged(Map<Long, Long> countMap) {
        this.infoCenter.refreshScoreViewData();
    }
}
