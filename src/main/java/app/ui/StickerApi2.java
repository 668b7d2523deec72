/*
 * Declares the sticker HTTP endpoints as suspending calls. Each method maps to one GET or POST
 * path, sends its arguments as query parameters, and takes a continuation that receives the typed
 * response. The GET calls list sticker sets, popular and suggested stickers, a typing
 * recommendation blocklist and several video-to-sticker listings. The POST calls add a sticker
 * set, update the added list, and create or update video stickers.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.sticker.api.model.PopularStickerListResponse;
import com.ss.android.ugc.aweme.im.sticker.api.model.SaveVideoStickerResponse;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetDetailListResponse;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetListResponse;
import com.ss.android.ugc.aweme.im.sticker.api.model.TypingRecommendationBlocklistResponse;
import com.ss.android.ugc.aweme.im.sticker.api.model.Video2StickerFavoriteVideoResponse;
import com.ss.android.ugc.aweme.im.sticker.api.model.Video2StickerLikedVideoResponse;
import com.ss.android.ugc.aweme.im.sticker.api.model.Video2StickerPostedVideoResponse;
import com.ss.android.ugc.aweme.im.sticker.api.model.Video2StickerSceneResponse;
import com.ss.android.ugc.aweme.im.sticker.impl.replytosticker.model.IMStickerSearchSimilarResponse;

public interface StickerApi2 {
   /**
    * Pages through liked videos within a window bounded by a minimum and a maximum cursor.
    */
   @GetRequest("im/video2sticker/liked_video_view/")
   Object getLikedVideoView(@QueryParam("min_cursor") long minCursor, @QueryParam("max_cursor") long maxCursor, @QueryParam("count") long count, Continuation<? super Video2StickerLikedVideoResponse> continuation);

   /**
    * Several sticker set ids travel in one string parameter.
    */
   @GetRequest("im/sticker/set/details/")
   Object getStickerSetDetails(@QueryParam("sticker_set_ids") String stickerSetIds, Continuation<? super StickerSetDetailListResponse> continuation);

   /**
    * Pages with a single cursor rather than a minimum and maximum window.
    */
   @GetRequest("im/video2sticker/favorite_video_view/")
   Object getFavoriteVideoView(@QueryParam("cursor") long cursor, @QueryParam("count") long count, Continuation<? super Video2StickerFavoriteVideoResponse> continuation);

   /**
    * Filters by user and by a range start time; count is an int here but a long in most other
    * calls.
    */
   @GetRequest("im/video2sticker/notification/list/")
   Object getVideoStickerNotifications(@QueryParam("sec_user_id") String secUserId, @QueryParam("range_start_time") long rangeStartTime, @QueryParam("cursor") long cursor, @QueryParam("count") int count, Continuation<? super Video2StickerSceneResponse> continuation);

   @GetRequest("im/sticker/typing_recommendation/blacklist/")
   Object getTypingRecommendationBlocklist(Continuation<? super TypingRecommendationBlocklistResponse> continuation);

   /**
    * Watch the argument order: count comes before cursor here and in getVideoStickerProfile, but
    * after it in getStickerSetList.
    */
   @GetRequest("im/video2sticker/rank/list/")
   Object getVideoStickerRankList(@QueryParam("rank_type") int rankType, @QueryParam("count") long count, @QueryParam("cursor") long cursor, Continuation<? super Video2StickerSceneResponse> continuation);

   /**
    * Both values go in the query string even though this is a POST.
    */
   @PostRequest("im/video2sticker/update/")
   Object updateVideoSticker(@QueryParam("video_sticker_id") long videoStickerId, @QueryParam("action_enum") int action, Continuation<? super BaseResponse> continuation);

   /**
    * The window is bounded by creation times instead of cursors.
    */
   @GetRequest("im/video2sticker/published_video_view/")
   Object getPublishedVideoView(@QueryParam("min_create_time") long minCreateTime, @QueryParam("max_create_time") long maxCreateTime, @QueryParam("count") long count, Continuation<? super Video2StickerPostedVideoResponse> continuation);

   /**
    * This path has no trailing slash, unlike the other paths.
    */
   @GetRequest("im/sticker/popular/list")
   Object getPopularStickerList(@QueryParam("source") int source, Continuation<? super PopularStickerListResponse> continuation);

   @PostRequest("im/sticker/set/list/added/add/")
   Object addStickerSetToAdded(@QueryParam("sticker_set_id") long stickerSetId, Continuation<? super BaseResponse> continuation);

   /**
    * sticker_set_id is a boxed Long, so callers may pass null.
    */
   @GetRequest("im/sticker/suggestion/")
   Object getStickerSuggestion(@QueryParam("source") int source, @QueryParam("sticker_id") String stickerId, @QueryParam("sticker_set_id") Long stickerSetId, Continuation<? super IMStickerSearchSimilarResponse> continuation);

   @GetRequest("im/video2sticker/profile/list/")
   Object getVideoStickerProfile(@QueryParam("sec_user_id") String secUserId, @QueryParam("count") long count, @QueryParam("cursor") long cursor, Continuation<? super Video2StickerSceneResponse> continuation);

   /**
    * target_user_id is a boxed Long, so callers may pass null.
    */
   @GetRequest("im/sticker/set/list/")
   Object getStickerSetList(@QueryParam("target_user_id") Long targetUserId, @QueryParam("cursor") long cursor, @QueryParam("count") long count, @QueryParam("scene") int scene, Continuation<? super StickerSetListResponse> continuation);

   /**
    * The whole updated set list is sent as one string of ids.
    */
   @PostRequest("im/sticker/set/list/added/update/")
   Object updateAddedStickerSets(@QueryParam("sticker_set_ids") String stickerSetIds, Continuation<? super BaseResponse> continuation);

   /**
    * Every creation field, including the URIs, the size and the labels, is sent as a query
    * parameter rather than in a body.
    */
   @PostRequest("im/video2sticker/create/")
   Object createVideoSticker(@QueryParam("store_toggle") boolean storeToggle, @QueryParam("origin_video_id") long originVideoId, @QueryParam("origin_video_sec_user_id") String originVideoSecUserId, @QueryParam("sticker_type") int stickerType, @QueryParam("static_uri") String staticUri, @QueryParam("animated_uri") String animatedUri, @QueryParam("width") long width, @QueryParam("height") long height, @QueryParam("labels") String labels, Continuation<? super SaveVideoStickerResponse> continuation);
}
