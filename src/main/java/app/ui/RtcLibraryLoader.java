/*
 * Loads RTC native libraries for the engine and reports each attempt as a load_rtc_library monitor
 * event. Config flags can force a reported failure, and a failure triggers
 * InteractEngine.reportLoaderFailure before the event is sent.
 */
package app.ui;

import android.util.Log;

import com.ss.bytertc.engine.loader.RTCNativeLibraryLoader;
import com.ss.ttlivestreamer.core.utils.AVLog;

import org.json.JSONObject;

/**
 * 加载RTC so时的埋点
 */
public final class RtcLibraryLoader implements RTCNativeLibraryLoader {
    public final InteractEngine engine;

    public RtcLibraryLoader(InteractEngine engine) {
        this.engine = engine;
    }

    /**
     * 加载so
     *
     * @param libraryPath so名字
     * @return 是否成功
     */
    @Override
    public final boolean load(String libraryPath) {
        try {
            boolean succ = NativeLibraryLoader.loadLibrary(libraryPath);
            // When both the failure check flag and the mock failure flag are on, the result is
            // forced to false even if the library loaded.
            if (engine.sdk.cfg.getEnableSoFailCheck() && engine.sdk.cfg.getMockSoLoaderFail()) {
                succ = false;
            }
            AVLog.ioi("InteractEngineImpl", "RtcNativeLibraryLoader load(" + libraryPath + "): " + succ);
            // 把so加载结果上报到监控
            JSONObject monitor = new JSONObject();
            monitor.put("event_key", "load_rtc_library");
            JSONObject json = new JSONObject();
            json.put("loadLibraryPath", libraryPath);
            json.put("LibraryLoaderName", NativeLibraryLoader.class.getSimpleName());
            if (engine.sdk.cfg.getEnableSoFailCheck()) {
                // A failure report is also sent for a successful load whose path equals the
                // configured mock failure name, but error_code follows only the real or forced
                // result.
                if (!succ || (engine.sdk.cfg.getEnableSoCheck() && libraryPath.equals(engine.sdk.cfg.getMockFailSoName()))) {
                    InteractEngine.reportLoaderFailure(engine.engineContext, libraryPath, json);
                }
            }
            monitor.put("message", ViewUtils5.toJsonString(json));
            monitor.put("error_code", succ ? 0 : -1);
            engine.sendMonitorLog("live_client_monitor_log", monitor);
            return succ;
        } catch (Exception throwable) {
            ViewUtils5.logException(throwable);
            AVLog.logToIODeviceInternal(Log.ERROR, "InteractEngineImpl", "RtcNativeLibraryLoader load(" + libraryPath + ") error", throwable);
            return false;
        }
    }
}
