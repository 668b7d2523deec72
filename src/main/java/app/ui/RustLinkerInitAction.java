/*
 * Builds a RustLinker's delegate through its initializer unless the linker is already downgraded.
 * On any failure it marks the linker as failed and FeatureGate23 as downgraded, logs, sends a
 * sampled librarian event if reporting is enabled, and reports error code 100001 to CoHostMonitor.
 * The error is not rethrown.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.MtLinkMicRustLibrarianMonitorSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RustLinkerInitAction extends LambdaBase implements Function0 {
    public final RustLinker state;

    public RustLinkerInitAction(RustLinker linker) {
        super(0);
        this.state = linker;
    }

    @Override
    public final Object invoke() {
        RustLinker linker = this.state;
        try {
            // A downgraded linker keeps its current delegate, and the action does nothing.
            if (!linker.downgraded) {
                linker.delegate = linker.initializer.invoke();
            }
        } catch (Throwable th) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("on Rust Linker init error ");
            newBuilder.append(th);
            LinkLogger.logDebug(StringBuilderUtils.buildString(newBuilder), linker.tag);
            linker.initFailed = true;
            FeatureGate23.rustDowngraded = true;
            LinkLogger.logWarn(6, "downgrade rust to normal live", "LinkerPlugin");
            // The global initialized flag is sent as the load result. The so_dir_path and
            // dir_exists values are fixed on this path.
            boolean soLoadResult = FeatureGate23.initialized;
            if (MtLinkMicRustLibrarianMonitorSetting.enableReport()) {
                EventLogBuilder createSampledEvent = LiveEventFactory.createSampledEvent("livesdk_linkmic_librarian", LiveLogSampleConfigSetting.getSAMPLE_100());
                createSampledEvent.putValue(soLoadResult, "so_load_result");
                createSampledEvent.putValue("downgrade", "so_dir_path");
                createSampledEvent.putValue(Boolean.TRUE, "dir_exists");
                createSampledEvent.send();
            }
            // Unit is returned on both paths, so callers never see the init exception.
            CoHostMonitor.INSTANCE.report(100001, "Rust Linker init error", th, null);
        }
        return Unit.INSTANCE;
    }
}
