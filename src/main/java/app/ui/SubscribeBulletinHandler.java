/*
 * Handles the subscribeBulletin bridge call. It requires a HostActivity, converts the raw
 * parameters into typed values and launches SubscribeBulletinCoroutine2 on the coroutine scope of
 * the activity's lifecycle. That coroutine object receives the completion block and this handler.
 * A missing activity is reported at once as a failure.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.LifecycleKt;

import X._0Nkk;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SubscribeBulletinHandler extends SubscribeBulletinMethod {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {

        SubscribeBulletinParams subscribeBulletinParams = (SubscribeBulletinParams) xBaseParamModel;

        Activity activity = null;
        BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
        if (bridgeSdkContext != null) {
            activity = bridgeSdkContext.getActivity();
        }

        // Covers both a null SDK context and an activity of another type; both fail with code 1.
        if (!(activity instanceof HostActivity)) {
            BridgeCallbacks.notifyFailure(completionBlock, 1, "activity is null", null, 4);
            return;
        }

        HostActivity activity2 = (HostActivity) (activity instanceof HostActivity ? activity : null);

        if (activity2 != null) {
            Long parseLong = BulletinSettingsUtilsKt.parseLongOrNull(subscribeBulletinParams.getBbid());
            // When parseLongOrNull returns null, the bbid becomes 0L, so the launched work always
            // gets a primitive long.
            long longValue = parseLong != null ? parseLong.longValue() : 0L;
            String uid = subscribeBulletinParams.getUid();
            boolean noNeedFollow = subscribeBulletinParams.getNoNeedFollow();
            String conversationId = subscribeBulletinParams.getConversationId();
            String messageId = subscribeBulletinParams.getMessageId();
            String channelUserStr = subscribeBulletinParams.getChannelUser();
            User user = null;
            // channelUser is a JSON string parsed into a User. A missing string or any parse
            // exception leaves user null instead of failing the call.
            if (channelUserStr != null) {
                try {
                    GsonHelper2.INSTANCE.getClass();
                    user = (User) GsonHelper2.fromJson(channelUserStr, User.class);
                } catch (Exception unused) {
                    user = null;
                }
            }
            Map<String, Object> eventMap = subscribeBulletinParams.getEventMap();

            Map<String, String> map;
            // Values are converted to strings with toString and kept in insertion order. For
            // example, {"count": 3} becomes {"count": "3"}. A missing eventMap becomes an empty
            // map.
            if (eventMap != null) {
                Map<String, String> linkedHashMap = new LinkedHashMap<>(_0Nkk.LIZIZ(eventMap.size()));
                for (Map.Entry<String, Object> entry : eventMap.entrySet()) {
                    linkedHashMap.put(entry.getKey(), entry.getValue().toString());
                }
                map = linkedHashMap;
            } else {
                map = MapUtilsKt.emptyMap();
            }

            // handle returns once the launch is made. The completion block is passed into the
            // coroutine object, which is left to report the outcome.
            CoroutineLauncher6.launch(LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(activity2.getLifecycle()),
                    CoroutineDispatchers.dispatcher, null,
                    new SubscribeBulletinCoroutine2(activity2, longValue, uid, noNeedFollow, map, conversationId, messageId, user, completionBlock, this, null), 2);
        }
    }
}
