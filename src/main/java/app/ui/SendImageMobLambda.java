/*
 * Coroutine body that assembles and logs one image-monitor event for a finished image load. The
 * constructor captures the load outcome, the raw info object, a sub-tag, extra key-value pairs and
 * the cache-sensible flag. create copies these into a fresh instance bound to a continuation, and
 * invoke runs that copy's invokeSuspend. invokeSuspend maps the info into a new JSON object, adds
 * network, format, domain and utilization detail only when the load is not cache sensible, merges
 * the extras, and sends the result as the tako_image_monitor event through AppLogNewUtils.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Map;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

import org.json.JSONException;
import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.performance.mob.TakoImageLoadTracker$TakoImageLoadListener$sendImageMob$1", f = "TakoImageLoadTracker.kt", l = {}, m = "invokeSuspend")
public final class SendImageMobLambda extends SuspendLambda implements Function2 {
    // Recorded as status 1 or 0.
    public final boolean success;
    public final JSONObject imageInfo;
    // Stored verbatim as sub_biz_tag; a null value leaves the key out.
    public final String subBizTag;
    public final Map<String, String> extras;
    // When true, only the common fields are sent; when false, client, HTTP, format, domain and
    // utilization fields are added too. Recorded as is_cache_sensible 1 or 0.
    public final boolean cacheSensible;

    public SendImageMobLambda(boolean success, JSONObject infoJson, String subBizTag, Map<String, String> extras, boolean cacheSensible, Continuation<? super SendImageMobLambda> completion) {
        super(2, (Continuation) completion);
        this.success = success;
        this.imageInfo = infoJson;
        this.subBizTag = subBizTag;
        this.extras = extras;
        this.cacheSensible = cacheSensible;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call builds a new instance tied to the given continuation; the captured JSON object
        // and map are the same references, not copies.
        SendImageMobLambda instance = new SendImageMobLambda(this.success, this.imageInfo, this.subBizTag, this.extras, this.cacheSensible, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) instance;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create does not use its first argument; the fresh instance's body runs directly with
        // Unit as its input.
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section opened here is closed just before returning, after the event has been
        // sent.
        TraceLogger.begin("TakoImageLoadTracker$TakoImageLoadListener@251c.sendImageMob$1");
        // The body has no suspension points, so it completes within a single call.
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any event is built.
        ResultKt.throwOnFailure(obj);
        boolean z = this.success;
        JSONObject jSONObject = this.imageInfo;
        String str = this.subBizTag;
        Map<String, String> map = this.extras;
        boolean z2 = this.cacheSensible;
        JSONObject jSONObject2 = new JSONObject();
        // A JSONException stops adding fields and is only logged; the partly filled object is
        // still sent below.
        try {
            jSONObject2.put("biz_tag", jSONObject != null ? jSONObject.optString("biz_tag") : null);
            jSONObject2.put("duration", jSONObject != null ? Long.valueOf(jSONObject.optLong("duration")) : null);
            jSONObject2.put("decode_duration", jSONObject != null ? Long.valueOf(jSONObject.optLong("decode_duration")) : null);
            jSONObject2.put("queue_duration", jSONObject != null ? Long.valueOf(jSONObject.optLong("queue_duration")) : null);
            jSONObject2.put("hit_cdn_cache", jSONObject != null ? jSONObject.optString("hit_cdn_cache") : null);
            jSONObject2.put("fail_reason", jSONObject != null ? jSONObject.optString("fail_reason") : null);
            jSONObject2.put("image_size", jSONObject != null ? jSONObject.optString("file_size") : null);
            jSONObject2.put("image_type", jSONObject != null ? jSONObject.optString("image_type") : null);
            jSONObject2.put("image_url", jSONObject != null ? jSONObject.optString("uri") : null);
            jSONObject2.put("status", z ? 1 : 0);
            jSONObject2.put("sub_biz_tag", str);
            JSONObject optJSONObject = jSONObject != null ? jSONObject.optJSONObject("net_timing_detail") : null;
            jSONObject2.put("connect_duration", optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_connect")) : null);
            jSONObject2.put("dns_duration", optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_dns")) : null);
            jSONObject2.put("ssl_duration", optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_ssl")) : null);
            jSONObject2.put("wait_duration", optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_wait")) : null);
            jSONObject2.put("send_duration", optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_send")) : null);
            jSONObject2.put("receive_duration", optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_receive")) : null);
            jSONObject2.put("is_net_cached", (optJSONObject == null || !optJSONObject.optBoolean("timing_isCached")) ? 0 : 1);
            jSONObject2.put("is_from_proxy", (optJSONObject == null || !optJSONObject.optBoolean("timing_isFromProxy")) ? 0 : 1);
            jSONObject2.put("is_socket_reused", (optJSONObject == null || !optJSONObject.optBoolean("timing_isSocketReused")) ? 0 : 1);
            jSONObject2.put("is_cache_sensible", z2 ? 1 : 0);
            jSONObject2.put("image_source", jSONObject != null ? Integer.valueOf(jSONObject.optInt("from")) : null);
            jSONObject2.put("nw_session_trace", jSONObject != null ? jSONObject.optString("nw-session-trace") : null);
            jSONObject2.put("download_duration", jSONObject != null ? Long.valueOf(jSONObject.optLong("download_duration")) : null);
            jSONObject2.put("fail_phase", jSONObject != null ? jSONObject.optString("fail_phase") : null);
            jSONObject2.put("err_code", jSONObject != null ? jSONObject.optString("err_code") : null);
            jSONObject2.put("err_desc", jSONObject != null ? jSONObject.optString("err_desc") : null);
            jSONObject2.put("scene_tag", jSONObject != null ? jSONObject.optString("scene_tag") : null);
            // Extended detail applies only to loads that are not cache sensible.
            if (!z2) {
                jSONObject2.put("client_type", jSONObject != null ? jSONObject.optString("MIOClient") : null);
                jSONObject2.put("http_status", jSONObject != null ? Integer.valueOf(jSONObject.optInt("http_status")) : null);
                jSONObject2.put("x_response_cache", jSONObject != null ? jSONObject.optString("x_response_cache") : null);
                // Joins the wanted and actual formats with a comma, e.g. webp and jpeg give
                // "webp,jpeg".
                jSONObject2.put("format_response", StringBuilderCache.build(StringBuilderCache.newBuilder().append(jSONObject != null ? jSONObject.optString("imagex_want_fmt") : null).append(',').append(jSONObject != null ? jSONObject.optString("imagex_true_fmt") : null)));
                jSONObject2.put("extra_bitmap_config", jSONObject != null ? jSONObject.optString("extra_bitmap_config") : null);
                jSONObject2.put("network_quality", jSONObject != null ? jSONObject.optString("network_quality") : null);
                jSONObject2.put("image_ram_size", jSONObject != null ? Long.valueOf(jSONObject.optLong("image_ram_size")) : null);
                if (jSONObject != null) {
                    String optString = jSONObject.optString("uri");
                    if (optString != null) {
                        // Host part: between "://" and the next "/" (or the end of the uri).
                        String domain = null;
                        int schemeEnd = a0.LJJIL(optString, "://", 0, false, 6);
                        if (schemeEnd != -1) {
                            int hostStart = schemeEnd + 3;
                            int hostEnd = a0.LJJIL(optString, "/", hostStart, false, 4);
                            domain = hostEnd == -1 ? optString.substring(hostStart) : optString.substring(hostStart, hostEnd);
                        }
                        jSONObject2.put("domain", domain);
                    }
                }
                // Utilization figures are added to the same event object, and only on this
                // non-cache-sensible path.
                ImageUtilizationReporter.putUtilizationRates(jSONObject, jSONObject2);
            }
            if (jSONObject != null) {
                // image_x_cost follows the same rule as in ImageMobPayload: it is written as an
                // int only when the derived text parses as an integer.
                String optString2 = jSONObject.optString("nw-session-trace");
                if (optString2 != null) {
                    String part = a0.LJJLIIIJLLLLLLLZ(' ', optString2, optString2);
                    if (part != null) {
                        String obj2 = a0.LJJZZI(part).toString();
                        if (obj2 != null) {
                            Integer intOrNull = NumberParsingJvm.toIntOrNull(obj2);
                            if (intOrNull != null) {
                                jSONObject2.put("image_x_cost", intOrNull.intValue());
                            }
                        }
                    }
                }
            }
            // Extras are merged last, so a non-empty extra overrides a same-named field set above;
            // entries whose value fails StringParser.isNotEmpty are skipped.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (StringParser.isNotEmpty(entry.getValue())) {
                    jSONObject2.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            CommonUtils.logException(e);
        }
        // Sent on every run that reaches this point, including one after a caught JSONException.
        AppLogNewUtils.onEventV3("tako_image_monitor", jSONObject2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoImageLoadTracker$TakoImageLoadListener@251c.sendImageMob$1");
        return unit;
    }
}
