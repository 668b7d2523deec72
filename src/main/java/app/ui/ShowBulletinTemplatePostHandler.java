/*
 * Handles the bridge call that shows a bulletin template post. It checks a feature flag, validates
 * the board id and post type, then publishes a BulletinEvent on the event bus carrying the post
 * content and extra maps. It answers with an empty result tied to the current container id. Each
 * rejection returns before anything is posted.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShowBulletinTemplatePostHandler extends BulletinTemplatePostMethod {
    @Override
    public final void handle(final BulletinTemplatePostParams bulletinTemplatePostParams, final CompletionBlock<BulletinTemplatePostResult> completionBlock, final BridgeContext2 bridgeContext2) {
        if (!PostFeatureFlag.isEnabled()) {
            BridgeCallbacks.reject(completionBlock, 1, "client not enable", null, 4);
            return;
        }
        // An unparsable or absent id becomes 0 and is rejected below. For example, "abc" is
        // rejected with "bbId or postType is null", while "42" passes.
        final Long longOrNull = NumberParsingJvm.parseLongOrNull(bulletinTemplatePostParams.getBulletinBoardId());
        long longValue;
        if (longOrNull != null) {
            longValue = (long) longOrNull;
        } else {
            longValue = 0L;
        }
        // intValue truncates a fractional post type, so 1.9 becomes 1. Negative values are
        // rejected.
        final int intValue = bulletinTemplatePostParams.getPostType().intValue();
        if (longValue == 0L || intValue < 0) {
            BridgeCallbacks.reject(completionBlock, 1, "bbId or postType is null", null, 4);
            return;
        }
        Map<String, Object> postContentMap = bulletinTemplatePostParams.getPostContentMap();
        // Null optional maps are replaced with empty insertion-ordered maps, so the event never
        // carries null maps.
        if (postContentMap == null) {
            postContentMap = new LinkedHashMap<String, Object>();
        }
        final Map<String, Object> mobExtra = bulletinTemplatePostParams.getMobExtra();
        Map<String, Object> map2;
        if (mobExtra == null) {
            map2 = new LinkedHashMap<String, Object>();
        } else {
            map2 = mobExtra;
        }
        EventBus2.post(new BulletinEvent(intValue, longValue, postContentMap, map2));
        final BridgeSdkContext sdkContext = IBridgeSdkContext;
        String containerID;
        // Without an SDK context, the result is created with a null container id.
        if (sdkContext != null) {
            containerID = sdkContext.getContainerID();
        } else {
            containerID = null;
        }
        completionBlock.onSuccess((BulletinTemplatePostResult) ModelFactory.create(BulletinTemplatePostResult.class, containerID), "success");
    }
}
