/*
 * Adds shared-feed analytics parameters to an event under construction, but only for vibe-chat
 * guide or invite event types. putFeedParams reads conversation id and scene from a FeedParam's
 * nav-arg extra JSON, and putSharedFeedType reads them from a Bundle. Both leave the choice of
 * shared feed id to putSharedFeedId. They send every write through putParam, which accepts log
 * builders, event builders, param builders, mutable maps, JSONObjects and Bundles as a plain
 * Object.
 */
package app.ui;

import android.os.BaseBundle;
import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.param.DetailNavArgModel;
import com.ss.android.ugc.aweme.vibefeed.service.IVibeCacheService;

import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

public final class SharedFeedEventUtils {
    // Puts a string param into whichever params container the receiver is; failures are swallowed
    public static final void putParam(Object receiver, String key, String value) {
        try {
            Object result;
            if (receiver instanceof BaseLogBuilder) {
                result = receiver;
                ((BaseLogBuilder) receiver).putFormattedValue(key, value, ValueFormatter.IDENTITY_FORMATTER);
            } else if (receiver instanceof EventBuilder) {
                result = receiver;
                ((EventBuilder) receiver).params.put(key, value);
            } else if (receiver instanceof ParamsBuilder) {
                result = receiver;
                ((ParamsBuilder) receiver).putSanitized(key, value);
            } else if (TypeIntrinsics.isMutableMap(receiver)) {
                if (TypeIntrinsics.isMutableMap(receiver)) {
                    Map asMap = (Map) receiver;
                    if (asMap != null) {
                        result = asMap.put(key, value);
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
            } else if (receiver instanceof JSONObject) {
                // A null key makes JSONObject.put throw; the catch below absorbs it.
                result = ((JSONObject) receiver).put(key, value);
            } else {
                // Receivers of any other type are left unchanged.
                if (receiver instanceof Bundle) {
                    ((BaseBundle) receiver).putString(key, value);
                }
                result = Unit.INSTANCE;
            }
            // Any exception from a put ends at the catch, so callers never see a failed write.
            Result.constructor_impl(result);
        } catch (Throwable th) {
            Result.constructor_impl(new Result.Failure(th));
        }
    }

    public static final void putFeedParams(FeedParam feedParam, Object obj, String str) {
        // Both checks use the same event type; other event types leave the receiver untouched.
        if (StringUtil.isVibeChatGuideEventType(feedParam != null ? feedParam.getEventType() : null) || StringUtil.isVibeChatInviteEventType(feedParam != null ? feedParam.getEventType() : null)) {
            Object createFailure;
            try {
                DetailNavArgModel navArgModel;
                String vibeExtraParam;
                if (feedParam == null || (navArgModel = feedParam.getNavArgModel()) == null
                        || (vibeExtraParam = navArgModel.getVibeExtraParam()) == null) {
                    // A missing extra param becomes an empty string, which the JSONObject
                    // constructor rejects, so the parsed object ends up null.
                    vibeExtraParam = "";
                }
                createFailure = new JSONObject(vibeExtraParam);
                Result.constructor_impl(createFailure);
            } catch (Throwable th) {
                createFailure = new Result.Failure(th);
                Result.constructor_impl(createFailure);
            }
            // A parse failure becomes null, so the later steps fall back to an empty conversation
            // id and scene 0.
            JSONObject jSONObject = (JSONObject) (Result.isFailure_impl(createFailure) ? null : createFailure);
            String optString;
            if (jSONObject == null || (optString = jSONObject.optString("conversation_id")) == null) {
                optString = "";
            }
            String eventType;
            if (feedParam == null || (eventType = feedParam.getEventType()) == null) {
                eventType = "";
            }
            // A null shared feed id becomes an empty string so putSharedFeedId can test lengths.
            putSharedFeedId(eventType, obj, optString, str == null ? "" : str);
            putParam(obj, "conversation_id", optString);
            // Without parsed JSON the scene defaults to 0, so chat_type is still put.
            int optInt = jSONObject != null ? jSONObject.optInt("mutual_feed_scene", 0) : 0;
            putParam(obj, "chat_type", MutualFeedScene.Companion.fromValue(optInt).stringValue());
        }
    }

    public static final void putSharedFeedId(String eventType, Object obj, String conversationId, String sharedFeedId) {
        // The cache is read for a guide event with a conversation id, or for an invite event with
        // no explicit shared feed id. Example: an invite with abc writes abc directly, while an
        // invite with an empty id asks the cache using conversationId.
        if (StringUtil.isVibeChatGuideEventType(eventType) && conversationId.length() > 0 || StringUtil.isVibeChatInviteEventType(eventType) && sharedFeedId.length() == 0) {
            IVibeCacheService cacheService = (IVibeCacheService) VibeServices.cacheService.getValue();
            // A missing cache service or a missing cached id means shared_feed_id is not written.
            if (cacheService != null) {
                String cachedSharedFeedId = cacheService.getSharedFeedId(conversationId);
                if (cachedSharedFeedId != null) {
                    putParam(obj, "shared_feed_id", cachedSharedFeedId);
                }
            }
        } else if (StringUtil.isVibeChatInviteEventType(eventType) && sharedFeedId.length() != 0) {
            putParam(obj, "shared_feed_id", sharedFeedId);
        }
    }

    public static final void putSharedFeedType(Bundle bundle, Object obj) {
        // Eligibility here depends on enter_from rather than on a FeedParam event type.
        String string = bundle.getString("enter_from", "");
        if (StringUtil.isVibeChatGuideEventType(string) || StringUtil.isVibeChatInviteEventType(string)) {
            String string2 = bundle.getString("shared_feed_id");
            String string3 = bundle.getString("social_vibe_extra_param");
            // Without the extra param nothing is written, not even conversation_id.
            if (!(string3 == null || string3.length() == 0)) {
                Object createFailure;
                try {
                    createFailure = new JSONObject(string3);
                    Result.constructor_impl(createFailure);
                } catch (Throwable th) {
                    createFailure = new Result.Failure(th);
                    Result.constructor_impl(createFailure);
                }
                JSONObject jSONObject = (JSONObject) (Result.isFailure_impl(createFailure) ? null : createFailure);
                String optString;
                if (jSONObject == null || (optString = jSONObject.optString("conversation_id")) == null) {
                    optString = "";
                }
                putSharedFeedId(string, obj, optString, string2 == null ? "" : string2);
                putParam(obj, "conversation_id", optString);
                // shared_feed_type is written only when the extra JSON parsed; a missing
                // mutual_feed_scene reads as 0.
                if (jSONObject != null) {
                    int valueOf = Integer.valueOf(jSONObject.optInt("mutual_feed_scene"));
                    putParam(obj, "shared_feed_type", MutualFeedScene.Companion.fromValue(valueOf).sharedFeedType());
                }
            }
        }
    }
}
