/*
 * Collects monitoring reports from the rest of the app and sends them as named events to a shared
 * MonitorCore. Each report method checks the initialized flag and, if it is set, wraps its
 * arguments in a Runnable that it hands to ViewUtils5.postRunnable with the shared handler; when
 * the flag is clear the report is logged and dropped. Each runnable later builds status and value
 * JSON objects and calls monitorEvent, which applies the defaults mask and forwards to
 * monitor.report. The monitor field must be assigned before any posted runnable runs.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class SdkMonitorWrapper {
    /**
     * Read once per event by monitorEvent; it must be non-null by then or the report call throws
     * NullPointerException.
     */
    public static MonitorCore monitor;
    /**
     * Passed as the wrapper argument by every report runnable shown; monitorEvent only null-checks
     * it.
     */
    public static final SdkMonitorWrapper instance = new SdkMonitorWrapper();

    /**
     * Starts false, and every report method returns after logging while it is false. AtomicBoolean
     * makes a value set on one thread visible to callers on others.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Assigned once in the static block from LocationBgHandler.handler and passed to every
     * postRunnable call.
     */
    public static final BPEAHandler handler;

    public static boolean isInitialized() {
        return initialized.get();
    }

    // Bit 2 of defaultsMask drops the status object, bit 4 drops the value object.
    public static void monitorEvent(
            SdkMonitorWrapper wrapper,
            String event,
            JSONObject status,
            JSONObject value,
            int defaultsMask) {
        // Example: mask 12 is 8|4, so bit 4 drops the value and bit 2, being clear, keeps the
        // status; mask 8 keeps both.
        JSONObject realStatus = ((defaultsMask & 2) != 0) ? null : status;
        JSONObject realValue = ((defaultsMask & 4) != 0) ? null : value;

        // getClass is called only for its side effect: a null wrapper throws NullPointerException
        // here, before anything is logged or reported.
        wrapper.getClass();
        Logger21.info("SdkMonitorWrapper", "monitorEvent ".concat(event));
        // Reading the static field into a local takes one snapshot, so a concurrent reassignment
        // cannot change the target between the read and the report call.
        final MonitorCore current = monitor;
        current.report(event, realStatus, realValue, null);
    }

    /**
     * Posts a BpeaStatusReport; value is stored but only its null-ness is sent.
     */
    public static void reportBpeaStatus(
            int status, String key, String statusMsg, Object value) {
        Logger21.info("SdkMonitorWrapper", "reportBpeaStatus " + key + ' ' + statusMsg);
        if (!isInitialized()) {
            Logger21.info("SdkMonitorWrapper", "reportBpeaStatus: not initialized");
        } else {
            ViewUtils5.postRunnable(
                    handler, new BpeaStatusReport(status, key, statusMsg, value));
        }
    }

    public static void reportNoCert(
            final String certName,
            final String type,
            final String errMsg) {
        Logger21.info("SdkMonitorWrapper", "reportNoCert: " + certName);
        if (!isInitialized()) {
            Logger21.info("SdkMonitorWrapper", "reportNoCert: not initialized");
        } else {
            ViewUtils5.postRunnable(
                    handler, new CertErrorReport(certName, type, errMsg));
        }
    }

    /**
     * Unlike the other methods, it also drops reports whose certName is null, logging one combined
     * message for both cases.
     */
    public static void reportCertStatus(String certName, String status) {
        Logger21.info("SdkMonitorWrapper", "reportCertStatus: " + certName);
        if (isInitialized() && certName != null) {
            ViewUtils5.postRunnable(
                    handler, new ReportRunnable(certName, status, 4));
        } else {
            Logger21.info("SdkMonitorWrapper", "reportCertStatus: not initialized or cert is null");
        }
    }

    /**
     * The parameters are handed to ReportRunnable in reverse order: share first, then errType.
     */
    public static void reportConsentError(final String errType, final String share) {
        Logger21.info("SdkMonitorWrapper", "reportConsentError: " + share);
        if (!isInitialized()) {
            Logger21.info("SdkMonitorWrapper", "reportConsentError: not initialized");
        } else {
            ViewUtils5.postRunnable(
                    handler, new ReportRunnable(share, errType, 2));
        }
    }

    public static void reportGetRegionStatus(int status, String statusMsg) {
        if (!isInitialized()) {
            Logger21.info("SdkMonitorWrapper", "reportGetRegionStatus: not initialized");
        } else {
            ViewUtils5.postRunnable(
                    handler, new GetRegionStatusReport(status, statusMsg));
        }
    }

    /**
     * type precedes errMsg here but InitializeStatusReport takes errMsg first, so the call below
     * swaps them back; keep the two orders in step when editing.
     */
    public static void reportInitializeStatus(
            int errCode,
            long cost,
            Long taskInitCostSinceColdStart,
            Long settingsCallbackCostSinceTaskInit,
            Long startInitCostSinceSettingsCallback,
            String type,
            String errMsg,
            String source) {
        if (!isInitialized()) {
            Logger21.info("SdkMonitorWrapper", "reportInitializeStatus: not initialized");
        } else {
            ViewUtils5.postRunnable(
                    handler,
                    new InitializeStatusReport(
                            errCode,
                            cost,
                            taskInitCostSinceColdStart,
                            settingsCallbackCostSinceTaskInit,
                            startInitCostSinceSettingsCallback,
                            errMsg,
                            type,
                            source));
        }
    }

    /**
     * Argument order differs from LocationStatusReport's constructor: action, caller, status,
     * errMsg here versus status, caller, errMsg, action there.
     */
    public static void reportLocationStatus(
            int errCode,
            long cost,
            String action,
            String caller,
            String status,
            String errMsg,
            boolean isCache,
            boolean withSensor) {
        Logger21.info(
                "SdkMonitorWrapper",
                "reportLocationStatus: action=" + action + " caller=" + caller + " status=" + status
                        + " cost=" + cost + " isCache=" + isCache + " errMsg=" + errMsg);
        if (!isInitialized()) {
            Logger21.info("SdkMonitorWrapper", "reportLocationStatus: not initialized");
        } else {
            ViewUtils5.postRunnable(
                    handler,
                    new LocationStatusReport(
                            errCode, cost, status, caller, errMsg, action, isCache, withSensor));
        }
    }

    /**
     * data is passed before stageArg to ReportRunnable, the reverse of this method's parameter
     * order.
     */
    public static void reportNetworkException(String stageArg, String data) {
        Logger21.info("SdkMonitorWrapper", "reportNetworkException " + stageArg + " " + data);
        if (!isInitialized()) {
            Logger21.info("SdkMonitorWrapper", "reportNetworkException: not initialized");
        } else {
            ViewUtils5.postRunnable(
                    handler, new ReportRunnable(data, stageArg, 3));
        }
    }

    /**
     * id and status swap places when passed to NetworkStatusTask, which takes id first.
     */
    public static void reportNetworkStatus(int status, int id, String stageArg, String data, long value) {
        Logger21.info(
                "SdkMonitorWrapper",
                "reportNetworkStatus: " + stageArg + " " + value + " " + id + " " + data);
        if (!isInitialized()) {
            Logger21.info("SdkMonitorWrapper", "reportNetworkStatus: not initialized");
        } else {
            ViewUtils5.postRunnable(
                    handler,
                    new NetworkStatusTask(
                            id, status, stageArg, data, value));
        }
    }

    public static void reportPermissionStatus(String actionName, String actionValue) {
        Logger21.info("SdkMonitorWrapper", "reportPermissionStatus: " + actionName + ' ' + actionValue);
        if (!isInitialized()) {
            Logger21.info("SdkMonitorWrapper", "reportPermissionStatus: not initialized");
        } else {
            ViewUtils5.postRunnable(
                    handler,
                    new ReportRunnable(actionName, actionValue, 1));
        }
    }

    /**
     * Uses Logger21.error instead of info when not initialized, passing null as the third
     * argument.
     */
    public static void reportPromoteStatus(
            DialogAction6 stage,
            PermissionStatus4 result,
            FreqTarget target,
            Integer showIndex,
            Long duration,
            String cert,
            String region,
            String message) {
        Logger21.info("SdkMonitorWrapper", "reportPromoteStatus");
        if (!isInitialized()) {
            Logger21.error("SdkMonitorWrapper", "reportPromoteStatus, not initialized", null);
        } else {
            ViewUtils5.postRunnable(
                    handler,
                    new PromoteStatusReport(
                            stage,
                            result,
                            target,
                            showIndex,
                            duration,
                            cert,
                            region,
                            message));
        }
    }

    public static void reportRegionInitStatus(int errCode, String errMsg) {
        if (!isInitialized()) {
            Logger21.info("SdkMonitorWrapper", "reportRegionInitStatus: not initialized");
        } else {
            ViewUtils5.postRunnable(
                    handler, new RegionInitStatusReport(errCode, errMsg));
        }
    }

    public static void reportStrategyStatus(
            final int result,
            final long cost,
            final String name) {
        Logger21.info("SdkMonitorWrapper", "reportStrategyStatus " + name + ' ' + cost + ' ' + result);
        if (!isInitialized()) {
            Logger21.info("SdkMonitorWrapper", "reportStrategyStatus: not initialized");
        } else {
            ViewUtils5.postRunnable(
                    handler,
                    new StrategyStatus2Report(name, result, cost));
        }
    }

    /**
     * count is boxed and may be null; it is forwarded unchanged to WifiStatusReport.
     */
    public static void reportWifiStatus(final Integer count, final long cost, final String type) {
        Logger21.info("SdkMonitorWrapper", "reportWifiStatus: " + type + " " + cost);
        if (!isInitialized()) {
            Logger21.info("SdkMonitorWrapper", "reportWifiStatus: not initialized");
        } else {
            ViewUtils5.postRunnable(
                    handler, new WifiStatusReport(count, cost, type));
        }
    }

    /**
     * Logs under the same reportWifiStatus prefix as reportWifiStatus and posts a
     * SourceAndErrorTask, with cost as a nullable Long.
     */
    public static void reportWifiStatusDetail(
            final Integer count,
            final Long cost,
            final String type,
            final String source) {
        final String tag = "SdkMonitorWrapper";
        final StringBuilder builder = new StringBuilder();
        builder.append("reportWifiStatus: ").append(type).append(' ').append(source);
        builder.append(' ').append(count);
        builder.append(' ').append(cost);
        Logger21.info(tag, builder.toString());
        if (!isInitialized()) {
            Logger21.info("SdkMonitorWrapper", "reportWifiStatus: not initialized");
        } else {
            ViewUtils5.postRunnable(
                    handler,
                    new SourceAndErrorTask(count, type, source, cost, 4));
        }
    }

    static {
        // Runs after instance and initialized are created, since static initializers execute in
        // textual order; handler is final, so this block is its only assignment.
        handler = LocationBgHandler.handler;
    }
}
