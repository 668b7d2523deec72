/*
 * The built-in "sdk_local_strategy". When the SDK config enables the local guard, it returns the
 * "sdk_common_report" action. The exception is an integer origin API id that passes config.LIZIZ
 * but fails config.LIZ, which returns null. Each branch appends a decision trace first. config
 * defines the action with source "sdk" and the current fieldsArray.
 */
package app.ui;

import com.bytedance.pns.engine.builtin.StrategyProtocol;
import com.bytedance.pumbaa.aspect.apicalling.sdk.SDKConfig;
import com.bytedance.pumbaa.aspect.apicalling.sdk.SDKServiceImpl;

import java.util.Collections;

import kotlin.Pair;

import org.json.JSONArray;

public final class SdkLocalStrategy implements StrategyProtocol {

    public static final SdkLocalStrategy instance = new SdkLocalStrategy();

    /**
     * config reads whatever this holds at call time; it is null until assigned.
     */
    public static JSONArray fieldsArray;

    @Override
    public boolean LIZIZ() {
        return true;
    }

    @Override
    public BuiltinStrategyActionConfig LIZ(StrategyRequest request) {
        Object obj;
        // The config comes from a static field. A null config, or one with the guard disabled,
        // takes the disabled branch.
        SDKConfig config = SDKServiceImpl.LIZ;
        if (config != null && config.enableLocalGuardStrategy) {
            ContextValue value = request.contextInfo().query("origin_api_id");
            if (value != null) {
                obj = value.value();
            } else {
                obj = null;
            }
            // A missing or non-Integer id skips the sample test and reports. For an id where LIZIZ
            // is true and LIZ is false, it returns null; if LIZIZ is false, it reports.
            if ((obj instanceof Integer) && config.LIZIZ((Integer) obj) && !config.LIZ((Integer) obj)) {
                DecisionTraceLogger.appendTrace(request, "builtin", "sdk_local:not_hit_sample_return_null");
                return null;
            } else {
                DecisionTraceLogger.appendTrace(request, "builtin", "sdk_local:guard_common_report_return_actions");
                // The result has flag true, the single report action, and two empty lists.
                return new BuiltinStrategyActionConfig(true, Collections.singletonList("sdk_common_report"), EmptyListObject.INSTANCE, EmptyListObject.INSTANCE);
            }
        } else {
            DecisionTraceLogger.appendTrace(request, "builtin", "sdk_local:disabled_return_null");
            return null;
        }
    }

    @Override
    public BuiltinNativeStrategyDefConfig config() {
        return new BuiltinNativeStrategyDefConfig(Collections.singleton(new StrategyActionDefConfig("sdk_common_report", ReportKeys2.actionType, MapHelpers.mapOf(new Pair[]{new Pair(ReportKeys2.sourceKey, "sdk"), new Pair(ReportKeys2.fieldsKey, fieldsArray), new Pair(ReportKeys2.additionalReportFieldsKey, ReportKeys2.separatorKey)}))), "sdk_local_strategy", "1", true);
    }
}
