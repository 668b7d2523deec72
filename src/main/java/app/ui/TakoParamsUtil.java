/*
 * Helpers for entry parameters. One merges analytics params from the enter params into a single
 * insertion-ordered map. The other reads a URI query parameter through UriProtector and treats an
 * empty value as absent.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.router.model.TakoAutoSendData;
import com.ss.android.ugc.aweme.tako.router.model.TakoBehaviorCollectData;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TakoParamsUtil {
    /**
     * Returns a new map on every call and never null. Missing behavior data, auto-send data or
     * param maps are skipped, so the result may be empty.
     */
    public static Map mergeMobParams(TakoEnterParams takoEnterParams, boolean includeAutoSend) {
        Map mergeMap = new LinkedHashMap();
        TakoBehaviorCollectData behaviorCollectData = takoEnterParams.getBehaviorCollectData();
        if (behaviorCollectData != null) {
            Map sendMessageMobParams = behaviorCollectData.getSendMessageMobParams();
            if (sendMessageMobParams != null) {
                mergeMap.putAll(sendMessageMobParams);
            }
        }

        // Auto-send params are merged after the behavior params, so on a duplicate key the
        // auto-send value replaces the earlier one. For example, enter_from in both maps keeps the
        // auto-send value.
        if (includeAutoSend) {
            TakoAutoSendData autoSendData = takoEnterParams.getAutoSendData();
            if (autoSendData != null) {
                Map mobParams = autoSendData.getMobParams();
                if (mobParams != null) {
                    mergeMap.putAll(mobParams);
                }
            }
        }
        return mergeMap;
    }

    public static String getQueryParamOrNull(Uri uri, String key) {
        String value = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, key);
        // A missing parameter and an empty one both return null, so for ?a= the key a gives null.
        if (value != null) {
            if (value.length() > 0) {
                return value;
            }
        }
        return null;
    }
}
