/*
 * A scene handler that builds strategy event parameters from cached social interaction data. It
 * reads the action handler registered as save_social_interaction_et. When that handler is a
 * SocialInteractionCache, it puts its by-event-name and by-sequence data into the cached_data map,
 * which goes into the params next to the strategy key. The disabled flag is fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.psp.IMPSPManager;
import com.tiktok.ttm.TTMParamData;
import com.tiktok.ttm.ttmparam.ITTMParamData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class SocialInteractionSceneHandler extends PspSceneHandler {
    public final boolean disabled;
    public final String sceneName;

    @Override // X.PspSceneHandler
    public final String getSceneName() {
        return this.sceneName;
    }

    public SocialInteractionSceneHandler(String str, boolean z) {
        this.sceneName = str;
        this.disabled = z;
    }

    @Override // X.SignalListener
    public final TTMParamData buildEventParams(PSPScene pSPScene, String str, PspContext pspContext) {
        // A disabled handler returns null, so no event parameters are produced.
        if (this.disabled) {
            return null;
        }
        HashMap linkedHashMap = new LinkedHashMap();
        PspActionHandler pspActionHandler = (PspActionHandler) ((ConcurrentHashMap) IMPSPManager.actionHandlers).get("save_social_interaction_et");
        // If that handler is missing or of another type, cached_data is sent as an empty map.
        if (pspActionHandler instanceof SocialInteractionCache) {
            SocialInteractionCache socialInteractionCache = (SocialInteractionCache) pspActionHandler;
            linkedHashMap.put("social_interaction_data_by_event_name", socialInteractionCache.dataByEventName);
            linkedHashMap.put("social_interaction_data_by_sequence", socialInteractionCache.dataBySequence);
        }
        // The params hold exactly two keys: strategy_key and cached_data.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("strategy_key", str);
        hashMap.put("cached_data", linkedHashMap);
        ITTMParamData data = pspContext.data;
        if (data != null) {
            data.getType();
        }
        return new TTMParamData(hashMap);
    }
}
