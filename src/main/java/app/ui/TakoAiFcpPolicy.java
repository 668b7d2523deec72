/*
 * FCP policy of the AI-generated type. It passes three key prefixes to FcpPolicyBase: show count,
 * last shown time and clicked today. The crowd value enableTakoGenerateRecReason turns it on, and
 * the show cap comes from LazyHolderA.
 */
package app.ui;

import com.ss.android.ugc.aweme.config.Crowd;

// AI
public final class TakoAiFcpPolicy extends FcpPolicyBase {
    public TakoAiFcpPolicy() {
        super("tako_ai_fcp_show_count_",
                "tako_ai_fcp_last_showed_time_",
                "tako_ai_fcp_is_clicked_today_");
    }

    // 人群配置值在 [100, 200) 区间内时开启
    @Override
    public final boolean isEnabledByCrowd() {
        Crowd crowd = CrowdConfigHolder.getCrowd();
        boolean enabled = false;
        if (crowd != null) {
            Integer enableTakoGenerateRecReason = crowd.enableTakoGenerateRecReason;
            // A missing crowd or unset value leaves it disabled; for example 150 enables it, while
            // 99 or 200 does not.
            if (enableTakoGenerateRecReason != null) {
                int intValue = enableTakoGenerateRecReason;
                if (100 <= intValue && intValue < 200) {
                    enabled = true;
                }
            }
        }
        return enabled;
    }

    @Override
    public RecReasonType getType() {
        return RecReasonType.TYPE_AI_GENERATE;
    }

    @Override
    public int getMaxShowCount() {
        // The cap is unboxed through Number from the value LazyHolderA holds.
        return ((Number) LazyHolderA.INSTANCE.getValue()).intValue();
    }
}
