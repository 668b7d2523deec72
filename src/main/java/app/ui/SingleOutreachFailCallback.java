/*
 * Handles a failed fetch for one outreach type. It reports the failure, then calls the listener
 * with a -1 FetchResult and a newly built n as content, and logs the error code and message. When
 * the A/B config turns tracking on, it also records an outreach_callback event marked fetch fail
 * with is_active "1".
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.outreach.signal.model.OutreachPathEventConfig;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleOutreachFailCallback extends LambdaBase implements Function2 {
    public final Map<String, Object> conditions;
    public final OutreachType outreachType;
    public final String timingKey;
    public final FetchResultListenerBase callback;
    public final OutreachManager manager;
    public final List<String> keys;

    public SingleOutreachFailCallback(OutreachManager outreachManager, String str, List<String> list, Map<String, Object> conditions, FetchResultListenerBase listener, OutreachType outreachType) {
        super(2);
        this.manager = outreachManager;
        this.timingKey = str;
        this.keys = list;
        this.conditions = conditions;
        this.callback = listener;
        this.outreachType = outreachType;
    }

    @Override
    public final Object invoke(Object errorCode, Object error) {
        int intValue = ((Number) errorCode).intValue();
        Throwable th = (Throwable) error;
        // The report passes 1, matching FetchSuccessCallback. String.valueOf turns a null message
        // into the text "null".
        OutreachManager.reportFetchResult(this.timingKey, this.keys, null, this.conditions, 1, String.valueOf(th.getMessage()));
        // The listener is called before logging and tracking. If it throws, neither of those
        // happens.
        this.callback.onResult(new FetchResult(-1, ""), this.timingKey, new n(), this.conditions);
        OutreachLog.logError("signal: trigger fetchTiming " + this.timingKey + ", fetch fail, errorCode: " + intValue + ", throwable: " + th.getMessage());
        OutreachPathEventConfig outreachConfig = ABTestManagerProvider.getConfig();
        // If the config is null or its outreachCallback flag is off, no event is tracked.
        if (outreachConfig != null && outreachConfig.outreachCallback) {
            EventTracker.trackEventAll("outreach_callback", MapUtilsKt.mutableMapOf(new Pair<>("outreach_type", this.outreachType.getTypeName()), new Pair<>("action_type", "fetch"), new Pair<>("outreach_timing_key", this.timingKey), new Pair<>("outreach_conditions", this.conditions.toString()), new Pair<>("is_active", "1"), new Pair<>("error_info", "fetch fail")));
        }
        return Unit.INSTANCE;
    }
}
