/*
 * Lazily created singleton that starts the SDKMonitorUtils monitor and passes counters, events and
 * metrics on to it. initialize builds a JSON config from package data and the caller's ids, wraps
 * it with ViewUtils5.wrapMessage, and hands the string to initFromConfig. initFromConfig checks
 * both ids, registers the URL lists, starts the monitor and keeps its MonitorCore. Until that
 * succeeds, monitorCore is null and the three send methods do nothing. Once initialized is set,
 * later initFromConfig calls return true without reparsing.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import cs.bd.sysinfo.AppContextHolder8;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkMonitorInitializer extends AppContextHolder8 {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object.
     */
    public static volatile SdkMonitorInitializer instance;
    public MonitorCore monitorCore;
    public boolean initialized = false;
    /**
     * Settings endpoints handed to SDKMonitorUtils.setConfigUrl and also copied into the JSON that
     * initialize builds.
     */
    public final List<String> configUrls = Arrays.asList("https://mon.telemetry.example/monitor/appmonitor/v2/settings",
            "https://i.telemetry.example/monitor/appmonitor/v2/settings");
    public final List<String> reportUrls = Arrays.asList("https://mon.telemetry.example/monitor/collect/",
            "https://i.telemetry.example/monitor/collect/");
    /**
     * Set by initialize. While it is still null, initFromConfig uses the shared app context
     * instead.
     */
    public Context context = null;

    public static SdkMonitorInitializer getInstance() {
        if (SdkMonitorInitializer.instance == null) {
            synchronized (SdkMonitorInitializer.class) {
                if (SdkMonitorInitializer.instance == null) {
                    SdkMonitorInitializer.instance = new SdkMonitorInitializer();
                }
            }
        }
        return SdkMonitorInitializer.instance;
    }

    @Override
    public final void sendCounter(long error, long metric, String name, String status, int duration) {
        // Reading the field into a local once makes the null check and the call use the same
        // reference.
        MonitorCore core = this.monitorCore;
        if (core == null) {
            return;
        }
        core.reportCounter(error, metric, name, status, duration);
    }

    @Override
    public final void sendEvent(String name, JSONObject payload, JSONObject params, JSONObject details) {
        MonitorCore core = this.monitorCore;
        if (core == null) {
            return;
        }
        core.reportEvent(name, payload, params, details);
    }

    @Override
    public final void sendMetric(long error, long metric, String name, String status, int duration) {
        MonitorCore core = this.monitorCore;
        if (core == null) {
            return;
        }
        core.reportMetric(error, metric, name, status, duration);
    }

    @Override
    public final boolean initFromConfig(String configJson) {
        if (this.initialized) {
            return true;
        }
        Context ctx = this.context;
        if (ctx == null) {
            ctx = AppContextHolder3.instance.appContext;
        }
        try {
            // A null or blank string fails before parsing, and text that is not valid JSON fails
            // through the JSONException catch.
            if (configJson == null || configJson.trim().isEmpty()) {
                return false;
            }
            JSONObject json = new JSONObject(configJson);
            String sdkAid = JSONObjectProtectorUtils.getString(json, "sdk_aid");
            String hostAid = JSONObjectProtectorUtils.getString(json, "host_aid");
            // Both ids must contain non-whitespace text; if either is blank, initialization fails
            // and initialized stays false.
            if (sdkAid.trim().isEmpty() || hostAid.trim().isEmpty()) {
                return false;
            }
            // The URL lists come from this object's fields, not from the config. The configURLs
            // and reportURLs keys are then removed from the JSON before it reaches initMonitor.
            SDKMonitorUtils.setConfigUrl(sdkAid, this.configUrls);
            SDKMonitorUtils.setDefaultReportUrl(sdkAid, this.reportUrls);
            json.remove("configURLs");
            json.remove("reportURLs");
            SDKMonitorUtils.initMonitor(ctx, sdkAid, json, new SdkMonitorCallback(json, hostAid));
            // If no core exists for this aid, the method returns false and initialized stays
            // false, so a later call can try again.
            this.monitorCore = SDKMonitorUtils.getInstance(sdkAid);
            if (this.monitorCore == null) {
                return false;
            }
            this.initialized = true;
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public final boolean initialize(Context ctx, String deviceId, String hostAid, String channel) {
        // A null context returns false before any field is changed.
        if (ctx == null) {
            return false;
        }
        this.context = ctx;
        try {
            String packageName = ctx.getPackageName();
            // Flag 0 asks for basic package info; a missing package ends in the
            // NameNotFoundException catch.
            PackageInfo info = ViewUtils5.getPackageInfo(ctx.getPackageManager(), ctx.getPackageName(), 0);
            String versionName = info.versionName;
            JSONObject json = new JSONObject();
            json.put("host_aid", hostAid);
            json.put("device_id", deviceId);
            json.put("channel", channel);
            json.put("app_version", versionName);
            // Both version keys receive versionName.
            json.put("update_version_code", versionName);
            json.put("package_name", packageName);
            json.put("sdk_aid", "SDK_AID_PLACEHOLDER");
            json.put("sdk_version", "v10.01.13-ov-android");
            json.put("oversea", true);
            JSONArray configArray = new JSONArray();
            for (String s : this.configUrls) {
                configArray.put(s);
            }
            json.put("configURLs", configArray);
            JSONArray reportArray = new JSONArray();
            for (String s : this.reportUrls) {
                reportArray.put(s);
            }
            json.put("reportURLs", reportArray);
            // initFromConfig receives the string that wrapMessage builds from code 4 and this
            // JSON, not the JSON text itself.
            String wrapped = ViewUtils5.wrapMessage(4, json);
            return this.initFromConfig(wrapped);
        } catch (JSONException e) {
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
