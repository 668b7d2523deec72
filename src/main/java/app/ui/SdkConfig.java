/*
 * Immutable SDK configuration. The constructor takes the context, identifiers, version, timeout,
 * token and logger, and fixes every other setting to a constant.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ilasdk.jni.LoggerDelegate;

public final class SdkConfig {
    public final Context context;
    public final String appId;
    public final String channel;
    public final String appName;
    public final String deviceId;
    public final String platform;
    public final String osName;
    public final String version;
    public final boolean debugEnabled;
    public final int maxRetries;
    public final int retryIntervalSeconds;
    public final int timeoutMillis;
    public final int maxEntries;
    public final int maxCacheEntries;
    public final boolean encryptionEnabled;
    public final boolean compressionEnabled;
    public final String token;
    public final LoggerDelegate loggerDelegate;

    public SdkConfig(
            Context context,
            String appId,
            String channel,
            String appName,
            String deviceId,
            String version,
            int timeoutMillis,
            String token,
            SdkLoggerDelegate loggerDelegate
    ) {
        this.context = context;
        this.appId = appId;
        this.channel = channel;
        this.appName = appName;
        this.deviceId = deviceId;
        // Platform and OS name are constants rather than parameters.
        this.platform = "phone";
        this.osName = "Android";
        this.version = version;
        // Debug is always off, and retries are fixed at 10 with an interval of 5; only the timeout
        // comes from the caller.
        this.debugEnabled = false;
        this.maxRetries = 10;
        this.retryIntervalSeconds = 5;
        this.timeoutMillis = timeoutMillis;
        // Both entry limits are fixed at 256, and encryption and compression are always on.
        this.maxEntries = 256;
        this.maxCacheEntries = 256;
        this.encryptionEnabled = true;
        this.compressionEnabled = true;
        this.token = token;
        // The SdkLoggerDelegate parameter is stored in a LoggerDelegate field, so that type must
        // be assignable to LoggerDelegate.
        this.loggerDelegate = loggerDelegate;
    }
}
