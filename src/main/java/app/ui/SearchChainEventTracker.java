/*
 * Base tracker that keeps key-value pairs in a map and writes each stored pair to the debug log.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;

import java.util.HashMap;

public class SearchChainEventTracker {

    /**
     * 事件数据
     */
    public final HashMap<String, Object> eventData = new HashMap<String, Object>();

    /**
     * Takes the value first and the key second. A repeated key overwrites the earlier value, and
     * each call logs the new pair.
     */
    public final void track(Object param, String key) {
        this.eventData.put(key, param);

        String builderString = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("key = ").append(key)
                .append(", value = ").append(param));

        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD(
                "SearchChainEventTracker", builderString
        );
    }
}
