/*
 * Builds hybrid-page schema urls and opens them, and keeps a static map from key to container id
 * for closing containers. openHybridPage resolves defaulted arguments from a bit mask, builds the
 * schema with buildSchema and launches it through SparkContext and SparkLauncher. buildSchema
 * either appends query parameters to a url that already has the webview prefix, or wraps any other
 * url as an encoded webview target with fixed flags. openScheme fires a VIEW intent from the
 * application context.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.api.IAppContextManagerService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class SchemaOpener2 {
    public static final SchemaOpener2 INSTANCE = new SchemaOpener2();
    public static final HashMap<String, String> CONTAINER_IDS = new HashMap<>();

    public static void closeContainer(String key) {
        HashMap<String, String> map = CONTAINER_IDS;
        String containerId = map.get(key);
        // An unknown key does nothing. A known key is removed even when no container matches its
        // id, so a second close for the same key does nothing.
        if (containerId != null) {
            map.remove(key);
            HybridContainer container = ContainerRegistry.find(containerId);
            if (container != null) {
                container.close();
            }
        }
    }

    public static String buildSchema(String url, boolean showDomainSubtitle, Map queryParams, MonitorConfig monitorConfig,
            String eventJson, String requestMethod, Map requestBody) {
        // The prefix test is case-sensitive, since ignoreCase is false. Such urls keep their own
        // form and only gain query parameters.
        if (StringsKt.startsWith(url, "aweme://", false)) {
            try {
                Uri.Builder builder = UriProtector.parse(url).buildUpon();
                // Keys and values are cast to String per entry; a failed cast or a null map in
                // this branch is caught below, reported, and the bare url returned.
                for (Map.Entry entry : (Set<Map.Entry>) queryParams.entrySet()) {
                    builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
                }
                if (eventJson != null) {
                    builder.appendQueryParameter("event_json", eventJson);
                }
                if (requestMethod != null) {
                    builder.appendQueryParameter("pipo_web_request_method", requestMethod);
                }
                if (requestBody != null) {
                    builder.appendQueryParameter("pipo_web_request_body_string",
                            ViewUtils5.toJsonString(new JSONObject(requestBody)));
                }
                return builder.build().toString();
            } catch (Throwable e) {
                CrashReporter.report(e);
                return url;
            }
        }
        // Other urls are wrapped in the in-app webview schema
        Uri.Builder builder = UriProtector.parse(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("aweme://webview/?url=").append(Uri.encode(url)))).buildUpon()
                .appendQueryParameter("target_handler", "pipo_hybrid")
                .appendQueryParameter("disable_auto_append_crossplatform_plugin", "1")
                .appendQueryParameter("proxy_enabled_runtime_type", "1")
                .appendQueryParameter("disable_ttnet_proxy", "0").appendQueryParameter("hide_back_button", "1");
        String bid;
        // A missing config, or one with a null bid, still adds bdhm_bid, with an empty value.
        if (monitorConfig == null || (bid = monitorConfig.bid) == null) {
            bid = "";
        }
        Uri.Builder webviewBuilder = builder.appendQueryParameter("bdhm_bid", bid).appendQueryParameter("show_close_all", "1");
        if (showDomainSubtitle) {
            webviewBuilder.appendQueryParameter("show_domain_subtitle", "1");
        }
        // Caller parameters are appended after the fixed flags, so a duplicate key appears twice
        // in the query rather than replacing the flag.
        for (Map.Entry entry : (Set<Map.Entry>) queryParams.entrySet()) {
            webviewBuilder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        if (eventJson != null) {
            webviewBuilder.appendQueryParameter("event_json", eventJson);
        }
        if (requestMethod != null) {
            webviewBuilder.appendQueryParameter("pipo_web_request_method", requestMethod);
        }
        if (requestBody != null) {
            webviewBuilder.appendQueryParameter("pipo_web_request_body_string",
                    ViewUtils5.toJsonString(new JSONObject(requestBody)));
        }
        return webviewBuilder.build().toString();
    }

    /**
     * Returns false on any Exception, such as a missing service or a failed launch, and true only
     * when every step ran without throwing.
     */
    public static final boolean openScheme(String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(UriProtector.parse(url));
            // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, which an activity start from the application
            // context rather than an Activity needs.
            intent.setFlags(268435456);
            Context context = ServiceManager.get().getService(IAppContextManagerService.class).getApplicationContext();
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
            IntentLauncher.launch(intent, context);
            StartActivityCompat.startActivity(context, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CA3zMRkEGe2F3/GwL5CnAyI2cy92Ad5Rem7zFPHRM=", null));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Bits 4, 8, 0x10, 0x40, 0x80 and 0x100 of defaultMask reset callback, showDomainSubtitle,
     * queryParams, monitorConfig, eventJson and requestMethod. For example, mask 0x210 gives a new
     * empty params map and a null body and keeps every other argument.
     */
    public static void openHybridPage(SchemaOpener2 opener, Context context, String url, SparkPageCallback2 callback,
            boolean showDomainSubtitle, Map queryParams, MonitorConfig monitorConfig, String eventJson,
            String requestMethod, Map requestBody, int defaultMask) {
        String method = requestMethod;
        String event = eventJson;
        MonitorConfig config = monitorConfig;
        Map params = queryParams;
        Map body = null;
        // Arguments flagged in the mask fall back to their defaults
        if ((defaultMask & 4) != 0) {
            callback = null;
        }
        if ((defaultMask & 8) != 0) {
            showDomainSubtitle = false;
        }
        if ((defaultMask & 0x10) != 0) {
            params = new LinkedHashMap<>();
        }
        if ((defaultMask & 0x40) != 0) {
            config = null;
        }
        if ((defaultMask & 0x80) != 0) {
            event = null;
        }
        if ((defaultMask & 0x100) != 0) {
            method = null;
        }
        // Body works the other way round: it starts null and takes requestBody only when bit 0x200
        // is clear.
        if ((defaultMask & 0x200) == 0) {
            body = requestBody;
        }
        // An empty url opens nothing and returns silently, after the defaults have been resolved.
        if (url.length() != 0) {
            SparkContext sparkContext = new SparkContext();
            // The built schema goes to LJJLIIIJL and the wrapped callback to LJJLIIIIJ before
            // SparkLauncher opens the page; a null callback is still wrapped.
            sparkContext.LJJLIIIJL(buildSchema(url, showDomainSubtitle, params, config, event, method, body));
            sparkContext.LJJLIIIIJ(new ContainerCallbackWrapper(callback, 3));
            sparkContext.LJJLI(sparkContext.runtimeInfo);
            sparkContext.LJJJJLL(new ContainerLoadHandler(3));
            new SparkLauncher(context, sparkContext).open();
        }
    }
}
