/*
 * Manages user type 1, named anchor by updateQuotaConfig, with plain QuotaRule and no extra quota,
 * so the inherited checkExtraQuota always exempts and hasExtraQuota always returns false.
 * createRule copies the old rule's per-room counts, sets this room's count, carries over the early
 * and gap quotas through carryOverQuota, and keeps the gap slot start.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.NotifyQuota;

public final class SimpleQuotaManager extends NotifyQuotaManager<QuotaRule> {
    public SimpleQuotaManager() {
        super(1);
    }

    @Override
    public final QuotaRule createRule(QuotaRule oldRule, int component, int biz, int scene, NotifyQuota newQuota, int updateLevel, long roomId) {
        QuotaRule quotaRule = new QuotaRule(component, biz, scene, updateLevel, newQuota.earlyDuration, newQuota.timeGapMs);
        if (oldRule != null) {
            quotaRule.roomQuota.putAll(oldRule.roomQuota);
        }
        // Overwrites any count copied for this room, while the other rooms keep theirs.
        quotaRule.roomQuota.put(Long.valueOf(roomId), Long.valueOf(newQuota.count));
        Long oldGapQuotaCount = null;
        quotaRule.earlyQuota = carryOverQuota(newQuota.earlyDurationShowCnt, oldRule != null ? Long.valueOf(oldRule.earlyQuota) : null, oldRule != null ? Long.valueOf(oldRule.earlyQuotaCount) : null);
        quotaRule.earlyQuotaCount = newQuota.earlyDurationShowCnt;
        long timeGapShowCount = newQuota.timeGapShowCount;
        Long oldGapQuota = oldRule != null ? Long.valueOf(oldRule.gapQuota) : null;
        if (oldRule != null) {
            oldGapQuotaCount = Long.valueOf(oldRule.gapQuotaCount);
        }
        quotaRule.gapQuota = carryOverQuota(newQuota.timeGapShowCount, oldGapQuota, oldGapQuotaCount);
        quotaRule.gapQuotaCount = timeGapShowCount;
        // Keeping the slot start stops a config refresh from resetting the gap window.
        quotaRule.lastSlotNotifyTs = oldRule != null ? oldRule.lastSlotNotifyTs : 0;
        return quotaRule;
    }
}
