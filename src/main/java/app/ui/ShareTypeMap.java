/*
 * Static lookup table from share-type name strings to UrlShortenResponse values. The map is built
 * once when the class loads, from Kotlin pairs given to MapUtilsKt.mapOfPairs, and is read through
 * the public typeByName field; nothing here changes it afterwards.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Holds only the static map; the class has no instance state and no methods.
 */
public final class ShareTypeMap {

    /**
     * Keys are the source strings that share content reports. For example,
     * SearchImageShareContent's getShareSource returns "search_image", which maps here to
     * SHARE_SEARCH_IMAGE. A new content type can be found only once its source name is added here,
     * and under the Map contract a name with no entry makes get return null.
     */
    public static final Map<String, UrlShortenResponse> typeByName = MapUtilsKt.mapOfPairs(
            new Pair("user", UrlShortenResponse.SHARE_USER),
            new Pair("aweme", UrlShortenResponse.SHARE_VIDEO),
            new Pair("challenge", UrlShortenResponse.SHARE_CHALLENGE),
            new Pair("music", UrlShortenResponse.SHARE_MUSIC),
            new Pair("sticker", UrlShortenResponse.SHARE_STICKERS),
            new Pair("invite_friends", UrlShortenResponse.SHARE_INVITE_FRIENDS),
            new Pair("live", UrlShortenResponse.SHARE_LIVE),
            new Pair("search", UrlShortenResponse.SHARE_SEARCH),
            new Pair("qna", UrlShortenResponse.SHARE_QA),
            new Pair("group", UrlShortenResponse.SHARE_GROUP_CHAT),
            new Pair("aweme_photo", UrlShortenResponse.SHARE_PHOTO_VIDEO),
            new Pair("product", UrlShortenResponse.SHARE_PRODUCT),
            new Pair("mix_videos", UrlShortenResponse.SHARE_MIX_VIDEOS),
            new Pair("multi_live", UrlShortenResponse.SHARE_MULTI_LIVE),
            new Pair("subscribe_invite", UrlShortenResponse.SHARE_SUBSCRIBE_INVITE),
            new Pair("comment", UrlShortenResponse.SHARE_COMMENT),
            new Pair("now_post", UrlShortenResponse.SHARE_NOW),
            new Pair("now_invite", UrlShortenResponse.SHARE_NOW_INVITATION),
            new Pair("now_video", UrlShortenResponse.SHARE_NOW_VIDEO),
            new Pair("multi_live", UrlShortenResponse.SHARE_MULTI_LIVE),
            new Pair("now_bonus_invite", UrlShortenResponse.SHARE_NOW_BONUS_INVITE),
            new Pair("now_post_memory", UrlShortenResponse.SHARE_NOW_MEMORY),
            new Pair("now_video_memory", UrlShortenResponse.SHARE_NOW_VIDEO_MEMORY),
            new Pair("video_collection", UrlShortenResponse.SHARE_VIDEO_COLLECTION),
            new Pair("now_others_post", UrlShortenResponse.SHARE_NOW_OTHERS_POST),
            new Pair("now_others_video_post", UrlShortenResponse.SHARE_NOW_OTHERS_VIDEO_POST),
            new Pair("point_of_interest", UrlShortenResponse.SHARE_POI),
            new Pair("following_feed_0_following", UrlShortenResponse.SHARE_0_FOLLOWING),
            new Pair("friends_feed_empty", UrlShortenResponse.SHARE_FRIENDS_FEED_EMPTY),
            new Pair("subscribe_link", UrlShortenResponse.SUBSCRIBE_LINK),
            new Pair("web", UrlShortenResponse.SHARE_JSB_WEB),
            new Pair("repost_feed_empty", UrlShortenResponse.SHARE_REPOST_FEED_EMPTY),
            new Pair("bulletin_board_invite", UrlShortenResponse.SHARE_BULLETIN_BOARD_INVITE),
            new Pair("search_image", UrlShortenResponse.SHARE_SEARCH_IMAGE),
            new Pair("streak_invite", UrlShortenResponse.STREAK_INVITE),
            new Pair("pipo_qr_code", UrlShortenResponse.SHARE_PIPO_QR_CODE),
            new Pair("ttls_annual_event_user_track", UrlShortenResponse.SHARE_POI_ANCHOR_CAMPAIGN)
    );
}
