/*
 * Reporter for sandbox network events. It keeps the event and static settings: event code "2030",
 * report and intercept sample rates, and key sets for common fields and URL fields.
 */
package app.ui;

import com.bytedance.pumbaa.settings.impl.SandboxAspectConfig;

import java.util.Set;

import kotlin.Unit;

public final class SandboxReporter extends BaseReporter<SandboxNetworkEvent, Unit> {

    public static final BypassReportFilter FILTER = new BypassReportFilter();
    public static final String EVENT_CODE = "2030";
    /**
     * Both rates are read from the sandbox config once, at class initialization. Later config
     * changes do not reach these fields.
     */
    public static final double REPORT_SAMPLE_RATE = ((SandboxAspectConfig) SandboxConfigHolder.sandboxConfig.getValue()).reportSampleRate;
    public static final double INTERCEPT_SAMPLE_RATE = ((SandboxAspectConfig) SandboxConfigHolder.sandboxConfig.getValue()).reportInterceptSampleRate;
    /**
     * "dfid" appears twice in the array, and the set keeps a single entry.
     */
    public static final Set<String> COMMON_KEYS = ArrayHelpers.toSet(new String[]{"function_sig_name", "event_source", "event_type", "dfid", "transition_dfid", "report_reason", "report_sample", "scheme", "domain_after_tnc", "dfid", "is_in_sandbox_region", "sandbox_result", "sandbox_method", "sandbox_channel", "sandbox_state", "content_type", "hybrid_router_dataflow_id", "dynamic_cdn_domain"});
    public static final Set<String> URL_KEYS = ArrayHelpers.toSet(new String[]{"header_keys", "query_keys", "path", "origin_url"});

    public final SandboxNetworkEvent event;

    public SandboxReporter(SandboxNetworkEvent event) {
        super(event);
        this.event = event;
    }

    /**
     * A rate of 1 or more always samples, and a rate of 0 or less never does. Otherwise a random
     * draw between 0 and 1 must not exceed the rate, so 0.25 passes about one call in four.
     */
    public static boolean shouldSample(double d) {
        return d >= 1.0d || (d > 0.0d && RandomSource2.Default.nextDouble(0.0d, 1.0d) <= d);
    }
}
