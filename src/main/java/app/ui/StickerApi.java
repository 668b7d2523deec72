/*
 * Declares the sticker HTTP endpoints in the shape of Kotlin suspend functions seen from Java.
 * Each method takes a trailing ContinuationHandle and returns Object, which is either the response
 * or the coroutine suspension marker. Annotations give the HTTP method and relative path. Body
 * parameters carry request objects, and query parameters are sent under the given names. Write
 * actions return BaseResponse, and reads return typed response models.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.sticker.api.model.AvatarDuoReportAddPhotoRequest;
import com.ss.android.ugc.aweme.im.sticker.api.model.GetAvatarDuoResp;
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerFavoritesResp;
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerRequest;
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerResp;
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerSetsResp;
import com.ss.android.ugc.aweme.im.sticker.api.model.PhotoCommentStickerOnVideoResponse;
import com.ss.android.ugc.aweme.im.sticker.api.model.PopularStickerListResponseV2;
import com.ss.android.ugc.aweme.im.sticker.api.model.SaveStickerResp;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerInboxNotificationRequest;
import com.ss.android.ugc.aweme.im.sticker.api.model.SwitchStickerVariantRequest;
import com.ss.android.ugc.aweme.im.sticker.api.model.UpdateVisibilityRequest;
import com.ss.android.ugc.aweme.im.sticker.impl.replytosticker.model.IMStickerSearchSimilarResponseV2;

import java.util.List;

public interface StickerApi {
   @PostRequest("im/sticker/avatar_duo/added")
   Object reportAvatarDuoPhoto(@BodyParam AvatarDuoReportAddPhotoRequest request, ContinuationHandle<? super BaseResponse> continuation);

   /**
    * Identifies the sticker by both a numeric and a string id, along with sticker_type, an integer
    * action code and the in_house_tenor flag, all as query parameters.
    */
   @PostRequest("im/sticker/favorites/update")
   Object updateFavorite(@QueryParam("sticker_id") long stickerId, @QueryParam("sticker_type") int stickerType, @QueryParam("action") int action, @QueryParam("str_sticker_id") String strStickerId, @QueryParam("in_house_tenor") boolean inHouseTenor, ContinuationHandle<? super BaseResponse> continuation);

   @PostRequest("im/sticker/stickers/attr")
   Object switchStickerVariant(@BodyParam SwitchStickerVariantRequest request, ContinuationHandle<? super BaseResponse> continuation);

   /**
    * The only endpoint that takes nothing besides the continuation.
    */
   @GetRequest("im/sticker/popular")
   Object getPopularStickers(ContinuationHandle<? super PopularStickerListResponseV2> continuation);

   @PostRequest("im/sticker/stickers")
   Object getStickers(@BodyParam GetStickerRequest request, ContinuationHandle<? super GetStickerResp> continuation);

   /**
    * Even the list of texts goes as a query parameter rather than in a body.
    */
   @PostRequest("im/sticker/save")
   Object saveSticker(@QueryParam("sticker_type") int stickerType, @QueryParam("uri") String uri, @QueryParam("width") int width, @QueryParam("height") int height, @QueryParam("texts") List<String> texts, ContinuationHandle<? super SaveStickerResp> continuation);

   @PostRequest("im/sticker/sets/update")
   Object updateStickerSets(@QueryParam("set_ids") List<Long> setIds, @QueryParam("sticker_type") int stickerType, @QueryParam("action") int action, ContinuationHandle<? super BaseResponse> continuation);

   /**
    * StickerApiHelper.fetchSuggestion calls this with sticker_ab_json taken from
    * StickerAbJsonHolder.
    */
   @GetRequest("im/sticker/suggestion")
   Object getSuggestion(@QueryParam("sticker_type") int stickerType, @QueryParam("sticker_id") Long stickerId, @QueryParam("str_sticker_id") String strStickerId, @QueryParam("sticker_ab_json") String stickerAbJson, ContinuationHandle<? super IMStickerSearchSimilarResponseV2> continuation);

   /**
    * Scoped to a single conversation by its id.
    */
   @GetRequest("im/sticker/avatar_duo")
   Object getAvatarDuo(@QueryParam("conversation_id") String conversationId, ContinuationHandle<? super GetAvatarDuoResp> continuation);

   @GetRequest("im/sticker/video_reply")
   Object getVideoReplySticker(@QueryParam("video_id") long videoId, ContinuationHandle<? super PhotoCommentStickerOnVideoResponse> continuation);

   /**
    * Paged by an int cursor and count, filtered by a list of type codes, and tagged with a scene
    * name.
    */
   @GetRequest("im/sticker/sets")
   Object getStickerSets(@QueryParam("user_id") String userId, @QueryParam("type_filters") List<Integer> typeFilters, @QueryParam("cursor") int cursor, @QueryParam("count") int count, @QueryParam("scene") String scene, @QueryParam("all_stickers") boolean allStickers, ContinuationHandle<? super GetStickerSetsResp> continuation);

   /**
    * Unlike getStickerSets, cursor and count are long here.
    */
   @GetRequest("im/sticker/favorites")
   Object getFavorites(@QueryParam("cursor") long cursor, @QueryParam("count") long count, @QueryParam("in_house_tenor") boolean inHouseTenor, ContinuationHandle<? super GetStickerFavoritesResp> continuation);

   @PostRequest("im/sticker/visibility/")
   Object updateVisibility(@BodyParam UpdateVisibilityRequest request, ContinuationHandle<? super BaseResponse> continuation);

   @PostRequest("im/sticker/notification/send")
   Object sendStickerInboxNotification(@BodyParam StickerInboxNotificationRequest request, ContinuationHandle<? super BaseResponse> continuation);
}
