/*
 * Prepares the inputs for rendering a nimble template on entry. buildNimbleArgs assembles the
 * config, data map and data JSON from the enter params, falling back to the landing page response.
 * When an offset index is set, it also writes an offset message UUID into the params' NimbleParams
 * using extractMessageUuid. buildVideoListJson separately walks a response-shaped data map through
 * template expressions to collect aweme ids into a ranked video list JSON.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.SearchLandingPageResponse;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoNimbleConfig;
import com.ss.android.ugc.aweme.tako.model.NimbleParams;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Builds the nimble rendering arguments: config, data map and data JSON. Also sets the
 * offset message UUID on the provided params.
 */
public final class TakoNimbleHelper {

    /**
     * Returns the UUID of the first message stored under the given repeat key, if any.
     */
    public static final String extractMessageUuid(String repeatKey) {
        if (repeatKey == null) {
            return null;
        }
        // In the multi-conversation experiment, an initial enter state yields no UUID even when
        // messages are stored.
        if (TakoMultiConversationExperiment.isMultiConversationEnabled()
                && TakoEnterState.isInitialState()) {
            return null;
        }
        // The repeat key indexes TakoMessageHelper.messagesKey; a missing entry returns null.
        List<?> messages = (List<?>) CollectionAccessUtils.getValueByKey(repeatKey, TakoMessageHelper.messagesKey);
        if (messages == null) {
            return null;
        }
        // The UUID comes from the first stored message.
        Message message = (Message) ListExtensions.firstOrNull(messages);
        return message != null ? message.uuid : null;
    }

    /**
     * Collects the aweme ids of the inspire advice page items and serializes them as a video list JSON.
     */
    public static final String buildVideoListJson(Map<String, ? extends Object> data) {
        if (data == null) {
            return null;
        }
        ArrayList<Object> awemeIds = new ArrayList<>();
        // ids starts as an alias of awemeIds, so additions show through it. It is swapped for an
        // empty list when the items path does not evaluate to a list.
        Iterable<?> ids = awemeIds;
        Object items = TemplateExpressionEvaluator.evaluate("{data.page_detail.inspire_advice_page.items}",
                MapUtilsJvm.mapOf(new Pair<>("data", data)));
        List<?> itemList = items instanceof List ? (List<?>) items : null;
        if (itemList == null) {
            ids = EmptyImmutableList.INSTANCE;
        } else {
            int index = 0;
            for (Object item : itemList) {
                int nextIndex = index + 1;
                // Guards against the int index wrapping negative after more than Integer.MAX_VALUE
                // items.
                if (index < 0) {
                    IndexUtils.throwIndexOverflow();
                    throw null;
                }
                // For index 1 this reads items[1].all_reviews[0].user_content_list.
                String contentPath = StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("{data.page_detail.inspire_advice_page.items[").append(index)
                        .append("].all_reviews[0].user_content_list}"));
                Object contents = TemplateExpressionEvaluator.evaluate(contentPath,
                        MapUtilsKt.mapOf(new Pair<>("data", data), new Pair<>("i", index)));
                List<?> contentList = contents instanceof List ? (List<?>) contents : null;
                // User content ids come from each entry's first sub video. A non-empty content
                // list exits the block and skips the fallback, while a null or empty one falls
                // through to video_list.
                collect:
                {
                    if (contentList != null) {
                        for (Object content : contentList) {
                            Object awemeId = TemplateExpressionEvaluator.evaluate("{item.sub_video_list[0].aweme_id}",
                                    MapUtilsKt.mapOf(new Pair<>("data", data), new Pair<>("item", content)));
                            if (awemeId instanceof String) {
                                awemeIds.add(awemeId);
                            }
                        }
                        if (!contentList.isEmpty()) {
                            break collect;
                        }
                    }
                    // Without user content, fall back to the item's video list
                    Object videoList = TemplateExpressionEvaluator.evaluate(
                            "{data.page_detail.inspire_advice_page.items[" + index + "].video_list}",
                            MapUtilsKt.mapOf(new Pair<>("data", data), new Pair<>("i", index)));
                    // Entries whose aweme_id is not a String are dropped, here and in the loop
                    // above.
                    if (videoList instanceof List) {
                        for (Object video : (List<?>) videoList) {
                            Object awemeId = TemplateExpressionEvaluator.evaluate("{item.aweme_id}",
                                    MapUtilsJvm.mapOf(new Pair<>("item", video)));
                            if (awemeId instanceof String) {
                                awemeIds.add(awemeId);
                            }
                        }
                    }
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("parseAwemeMap awemeIds ").append(ids));
                }
                index = nextIndex;
            }
        }
        // Capacity follows the id count, with 10 used when ids is not a Collection.
        ArrayList<Object> videos = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(ids, 10));
        int rank = 0;
        for (Object gid : ids) {
            int nextRank = rank + 1;
            if (rank < 0) {
                IndexUtils.throwIndexOverflow();
                throw null;
            }
            // Ranks are zero-based in collection order: ids [a, b] give {gid a, rank 0} and {gid
            // b, rank 1}, each with aweme_type 0.
            videos.add(MapUtilsKt.mapOf(new Pair<>("gid", gid), new Pair<>("rank", rank), new Pair<>("aweme_type", 0)));
            rank = nextRank;
        }
        // The output wraps the list as {"video": [...]}; with no items it is an empty video list.
        return GsonProtectorUtils.toJson(TakoGsonProvider.getGson(), MapUtilsJvm.mapOf(new Pair<>("video", videos)));
    }

    /**
     * Builds the template-rendering arguments (config, data map, and data JSON) or returns null
     * when no nimble params are present.
     *
     * @param response       the search landing page response (may be null)
     * @param params         the enter params holding nimble metadata
     * @param resultParams   decides whether the offset message UUID is skipped
     * @param lastMessageUuid the fallback offset message UUID
     */
    public static final ValueTriple<TakoNimbleConfig, Map<String, Object>, String> buildNimbleArgs(
            SearchLandingPageResponse response,
            TakoEnterParams params,
            TakoEnterResultParams resultParams,
            String lastMessageUuid
    ) {
        // Absent nimble params mean there is nothing to render, so the result is null.
        NimbleParams nimbleParams = params.getNimbleParams();
        if (nimbleParams == null) {
            return null;
        }
        NimbleParams keyParams = params.getNimbleParams();
        NimbleParams geckoParams = params.getNimbleParams();
        // The config pairs the nimble key with the gecko key.
        TakoNimbleConfig config = new TakoNimbleConfig(
                keyParams != null ? keyParams.getNimbleKey() : null,
                geckoParams != null ? geckoParams.getNimbleGeckoKey() : null
        );
        Map<String, Object> responseData = response != null ? response.data : null;
        NimbleParams dataParams = params.getNimbleParams();
        Map<String, Object> chosenData = dataParams != null ? dataParams.getNimbleData() : null;
        // Nimble data in the params takes precedence over the response data.
        if (chosenData == null) {
            chosenData = responseData;
        }
        String paramsJson = null;
        NimbleParams jsonParams = params.getNimbleParams();
        Map<String, Object> nimbleData = jsonParams != null ? jsonParams.getNimbleData() : null;
        String nimbleJson = nimbleData != null ? GsonProtectorUtils.toJson(TakoGsonProvider.getGson(), nimbleData) : null;
        // The JSON follows the same precedence: params data serialized if present, otherwise
        // response data, otherwise an empty string at the end.
        if (nimbleJson != null) {
            paramsJson = nimbleJson;
        } else if (responseData != null) {
            paramsJson = GsonProtectorUtils.toJson(TakoGsonProvider.getGson(), responseData);
        }
        NimbleParams updatedParams = params.getNimbleParams();
        // The offset UUID is written only when an offset index is set and resultParams does not
        // ask to skip it.
        if (updatedParams != null && updatedParams.getNimbleOffsetIndex() != null && !resultParams.skipOffsetUuid) {
            NimbleParams offsetParams = params.getNimbleParams();
            if (offsetParams != null) {
                String repeatKey = params.getCarriedRepeatKey();
                String offsetUuid = extractMessageUuid(repeatKey);
                if (offsetUuid == null) {
                    // If the repeat key maps to no stored message, the caller's last message UUID
                    // is used, which may itself be null.
                    offsetUuid = lastMessageUuid;
                }
                // This writes into the NimbleParams object returned by params, not into the
                // returned triple.
                offsetParams.setNimbleOffsetMessageUUID(offsetUuid);
            }
        }
        // Null data falls back to an empty map and null JSON to an empty string, so the triple's
        // last two parts are never null.
        return new ValueTriple<>(config,
                chosenData != null ? chosenData : MapUtilsKt.<String, Object>emptyMap(),
                paramsJson != null ? paramsJson : "");
    }
}
