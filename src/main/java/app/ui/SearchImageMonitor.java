/*
 * Builds and sends the general search image monitoring event for one load, and holds static state
 * shared by the image listeners. BaseCoverMonitor.report calls reportSearchImage when its gate
 * passes, reads enabled as one half of that gate, and appends loaded URIs to recentUrls. Each call
 * fills a fresh JSONObject from the extras, the nested net timing, global network state and caller
 * data. It merges caller-supplied entries last and logs the result under search_image_monitor.
 */
package app.ui;

import android.content.res.Resources;

import com.bytedance.ttnet.TTNetInit;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;

import kotlin.text.a0;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchImageMonitor {
    /**
     * Read by BaseCoverMonitor.report; true sends this event whatever the device config bit says.
     */
    public static boolean enabled;
    /**
     * Static and shared by all calls; whatever value it holds at send time is copied into each
     * event.
     */
    public static int offset;
    public static final SearchImageMonitor INSTANCE = new SearchImageMonitor();
    
    /**
     * Listener callbacks append to this deque, and they keep it at MAX_RECENT entries by dropping
     * the head once it is full.
     */
    public static final ConcurrentLinkedDeque<String> recentUrls = new ConcurrentLinkedDeque<String>();
    public static final int MAX_RECENT = 50;
    
    /**
     * extras may be null. Every read from it is guarded, so null extras still produce an event
     * with the caller-supplied and global keys. JSONException from put propagates to the caller.
     */
    public static void reportSearchImage(boolean success, JSONObject extra, int rank,
                                         String aid, Integer tabType, String searchId,
                                         boolean isSensible, boolean isPrefetch,
                                         float srLevel, int version, String callerId,
                                         String extraField, Map<String, String> paramsExtra,
                                         boolean resized) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("search_id", searchId);
        params.put("biz_tag", extra != null ? extra.optString("biz_tag") : null);
        
        // With the delay policy on, a positive delay is added to the duration only when the caller
        // id matches one of the two names. A missing duration in extras reads as 0, and null
        // extras leave the key out.
        Long durationVal = (extra != null) ? extra.optLong("duration") : null;
        if (DelayPolicy.isEnabled()) {
            long delayMs = DelayPolicy.delayMillis();
            if (delayMs > 0 && callerId.length() > 0 && 
                (a0.LJJIIJZLJL(callerId, "AbsCellViewHolder", false) || a0.LJJIIJZLJL(callerId, "SearchUser", false))) {
                if (durationVal != null) {
                    durationVal = durationVal + delayMs;
                } else {
                    durationVal = null;
                }
            }
        }
        params.put("duration", durationVal);
        
        params.put("decode_duration", extra != null ? Long.valueOf(extra.optLong("decode_duration")) : null);
        params.put("queue_duration", extra != null ? Long.valueOf(extra.optLong("queue_duration")) : null);
        params.put("hit_cdn_cache", extra != null ? extra.optString("hit_cdn_cache") : null);
        params.put("fail_reason", extra != null ? extra.optString("fail_reason") : null);
        params.put("image_size", extra != null ? extra.optString("file_size") : null);
        params.put("image_type", extra != null ? extra.optString("image_type") : null);
        params.put("image_url", extra != null ? extra.optString("uri") : null);
        params.put("status", success ? 1 : 0);
        params.put("rank", rank);
        // An empty aid from the caller is sent as is; tab_type goes out as text, or is absent when
        // null.
        params.put("doc_id", aid);
        params.put("tab_type", tabType != null ? tabType.toString() : null);
        
        int viewWidth = (extra != null) ? extra.optInt("view_width", 0) : 0;
        int viewHeight = (extra != null) ? extra.optInt("view_height", 0) : 0;
        int imageWidth = (extra != null) ? extra.optInt("image_width", 0) : 0;
        int imageHeight = (extra != null) ? extra.optInt("image_height", 0) : 0;
        
        params.put("view_width", viewWidth);
        params.put("view_height", viewHeight);
        params.put("image_width", imageWidth);
        params.put("image_height", imageHeight);
        // Sent only in this event, not in the visual event.
        params.put("offset", offset);
        params.put("nw_session_trace", extra != null ? extra.optString("nw-session-trace") : null);
        
        JSONObject netTiming = (extra != null) ? extra.optJSONObject("net_timing_detail") : null;
        params.put("connect_duration", netTiming != null ? Long.valueOf(netTiming.optLong("timing_connect")) : null);
        params.put("dns_duration", netTiming != null ? Long.valueOf(netTiming.optLong("timing_dns")) : null);
        params.put("ssl_duration", netTiming != null ? Long.valueOf(netTiming.optLong("timing_ssl")) : null);
        params.put("wait_duration", netTiming != null ? Long.valueOf(netTiming.optLong("timing_wait")) : null);
        params.put("send_duration", netTiming != null ? Long.valueOf(netTiming.optLong("timing_send")) : null);
        params.put("receive_duration", netTiming != null ? Long.valueOf(netTiming.optLong("timing_receive")) : null);
        params.put("timing_total", netTiming != null ? Long.valueOf(netTiming.optLong("timing_total")) : null);
        
        // These flags fall back to 0 when net timing is missing, unlike the timing values above,
        // which are then absent.
        params.put("is_net_cached", (netTiming != null && netTiming.optBoolean("timing_isCached")) ? 1 : 0);
        params.put("is_from_proxy", (netTiming != null && netTiming.optBoolean("timing_isFromProxy")) ? 1 : 0);
        params.put("is_socket_reused", (netTiming != null && netTiming.optBoolean("timing_isSocketReused")) ? 1 : 0);
        
        params.put("image_source", extra != null ? Integer.valueOf(extra.optInt("from")) : null);
        params.put("is_prefetch", isPrefetch ? 1 : 0);
        params.put("is_cache_sensible", isSensible ? 1 : 0);
        params.put("sr_level", Float.valueOf(srLevel));
        params.put("network_quality_level", TTNetInit.getEffectiveConnectionType());
        params.put("version", version);
        params.put("scene_tag", extra != null ? extra.optString("scene_tag") : null);
        params.put("download_duration", extra != null ? Long.valueOf(extra.optLong("download_duration")) : null);
        params.put("fail_phase", extra != null ? extra.optString("fail_phase") : null);
        params.put("err_code", extra != null ? extra.optString("err_code") : null);
        params.put("err_desc", extra != null ? extra.optString("err_desc") : null);
        params.put("caller_id", callerId);
        params.put("extra", extraField);
        params.put("network_status", SearchNetworkControl.getNetworkQuality());
        // scene, scene_category and resized appear only here, not in the visual event built by
        // BaseCoverMonitor.
        params.put("scene", extra != null ? extra.optString("scene") : null);
        params.put("scene_category", extra != null ? extra.optString("scene_category") : null);
        params.put("resized", resized ? 1 : 0);
        
        Integer isLynx = extra != null ? Integer.valueOf(extra.optInt("is_lynx")) : null;
        params.put("is_lynx", isLynx);
        
        // The system screen density is added only when is_lynx reads 1; a missing is_lynx reads 0
        // and skips it.
        if (isLynx != null && isLynx == 1) {
            params.put("device_pixel_density", Float.valueOf(Resources.getSystem().getDisplayMetrics().density));
        }
        
        params.put("search_scene_tag", extra != null ? extra.optString("search_scene_tag") : null);
        params.put("search_page_tag", extra != null ? extra.optString("search_page_tag") : null);
        
        String imageSizeExceedingRate;
        // Same rule as the visual event: a non-empty string from extras wins, else image area over
        // view area when all four sizes are non-zero. For example, 100x100 over 50x50 gives 4.0.
        if (extra != null && (imageSizeExceedingRate = extra.optString("image_size_exceeding_rate")) != null
                && !a0.LJJJ(imageSizeExceedingRate)) {
            params.put("image_size_exceeding_rate", extra != null ? extra.optString("image_size_exceeding_rate") : null);
        } else if (viewWidth != 0 && viewHeight != 0 && imageWidth != 0 && imageHeight != 0) {
            float rate = (imageWidth * imageHeight) / (float) (viewWidth * viewHeight);
            params.put("image_size_exceeding_rate", Float.valueOf(rate));
        }
        
        params.put("extra_bitmap_config", extra != null ? extra.optString("extra_bitmap_config") : null);
        params.put("image_ram_size", extra != null ? extra.optString("image_ram_size") : null);

        // The last space-separated token of the session trace carries the image cost.
        if (extra != null) {
            String traceStr = extra.optString("nw-session-trace");
            if (traceStr != null) {
                String lastToken = a0.LJJLIIIJLLLLLLLZ(' ', traceStr, traceStr);
                if (lastToken != null) {
                    String trimmed = a0.LJJZZI(lastToken).toString();
                    if (trimmed != null) {
                        Integer cost = NumberParser.toIntOrNull(trimmed);
                        if (cost != null) {
                            params.put("image_x_cost", cost.intValue());
                        }
                    }
                }
            }
        }
        
        if (isLynx != null) {
            isLynx.intValue();
        }
        
        // Put last so these override earlier keys of the same name; null values are skipped.
        if (paramsExtra != null) {
            for (Map.Entry<String, String> entry : paramsExtra.entrySet()) {
                String value = entry.getValue();
                if (value != null) {
                    params.put(entry.getKey(), value);
                }
            }
        }
        
        AppLogNewUtils.onEventV3("search_image_monitor", params);
    }
    
}
