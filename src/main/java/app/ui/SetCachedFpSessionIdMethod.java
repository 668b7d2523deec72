/*
 * Serves pipo.setCachedFPSessionID by writing the shared fpSessionIdCache map that
 * GetCachedFpSessionIdMethod reads. The key is built as mid, an underscore and muid. A non-empty
 * session id is stored, and the result reports whether it was new or replaced an entry. An empty
 * session id removes the key instead.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.verify.PipoVerifyCenterService;

import java.util.concurrent.ConcurrentHashMap;

public final class SetCachedFpSessionIdMethod extends AbstractSetCachedFpSessionIdMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext bridgeContext) {
        SetCachedFpSessionIdParams setCachedFpSessionIdParams = (SetCachedFpSessionIdParams) xBaseParamModel;
        String mid = setCachedFpSessionIdParams.getMid();
        String muid = setCachedFpSessionIdParams.getMuid();
        // fpSessionId must be non-null, since its length is read directly.
        String fpSessionId = setCachedFpSessionIdParams.getFpSessionId();
        StringBuilder stringBuilderBuilder = StringBuilderUtils.newBuilder();
        stringBuilderBuilder.append(mid);
        stringBuilderBuilder.append('_');
        stringBuilderBuilder.append(muid);
        // For example, mid "m1" and muid "u2" give the key "m1_u2", which must match the getter's
        // key format.
        String strBuild = StringBuilderUtils.build(stringBuilderBuilder);
        SetCachedFpSessionIdResult setCachedFpSessionIdResult = (SetCachedFpSessionIdResult) ModelFactory.create(SetCachedFpSessionIdResult.class, null);
        if (fpSessionId.length() > 0) {
            ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) PipoVerifyCenterService.fpSessionIdCache;
            // The containsKey check runs before put, so the result reflects whether an entry
            // existed before this call.
            if (concurrentHashMap.containsKey(strBuild)) {
                setCachedFpSessionIdResult.setResult("update");
            } else {
                setCachedFpSessionIdResult.setResult("add");
            }
            // put replaces any earlier value, so the cache holds at most one session id per key.
            concurrentHashMap.put(strBuild, fpSessionId);
        } else {
            ((ConcurrentHashMap) PipoVerifyCenterService.fpSessionIdCache).remove(strBuild);
            setCachedFpSessionIdResult.setResult("delete");
        }
        completionBlock.onSuccess(setCachedFpSessionIdResult, "");
    }
}
