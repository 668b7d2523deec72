/*
 * FCP policy of the normal type. It gives FcpPolicyBase its three key prefixes for show count,
 * last shown time and clicked today. The crowd value enableTakoBarRecReason turns it on, and the
 * show cap comes from LazyHolderB.
 */
package app.ui;

import com.ss.android.ugc.aweme.config.Crowd;

public final class TakoAskFcpPolicy extends FcpPolicyBase{

    public TakoAskFcpPolicy() {
        super("tako_ask_fcp_show_count_",
                "tako_ask_fcp_last_showed_time_",
                "tako_ask_fcp_is_clicked_today_");
    }

    @Override
    public RecReasonType getType() {
        return RecReasonType.TYPE_NORMAL;
    }

    // 人群配置值在 [100, 200) 区间内时开启
    @Override
    public boolean isEnabledByCrowd() {
        Crowd crowd = CrowdConfigHolder.getCrowd();
        boolean enabled = false;
        if (crowd != null) {
            Integer enableTakoBarRecReason = crowd.enableTakoBarRecReason;
            // A null crowd or null value keeps it disabled; for example 100 enables it, while 200
            // does not.
            if (enableTakoBarRecReason != null) {
                int intValue = enableTakoBarRecReason;
                if (100 <= intValue && intValue < 200) {
                    enabled = true;
                }
            }
        }
        return enabled;
    }

    @Override
    public int getMaxShowCount() {
        // The cap is unboxed through Number from the value LazyHolderB holds.
        return ((Number) LazyHolderB.INSTANCE.getValue()).intValue();
    }
}
