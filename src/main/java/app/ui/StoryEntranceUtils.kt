/*
 * Maps story entrance name strings to a rank, a home tab type and a tracking name, and tests
 * whether a name belongs to a group. Each function compares the whole string exactly and gives
 * null or unknown names its fallback: 0, null, "undefine" or false. isKnownEntrance builds on
 * isTopListEntrance, which is the only function here that consults FeatureFlags, and only for the
 * archive entrance.
 */
package app.ui

object StoryEntranceUtils {
    /**
     * Ranks skip 4: inbox 1, friends 2, following feed 3, fyp 5. STORY_ENTRANCE_HIGHLIGHTS, for
     * example, ranks 0.
     */
    @JvmStatic
    fun getEntranceRank(entrance: String?): Int {
        return when (entrance) {
            "STORY_ENTRANCE_INBOX_TOP_LIST" -> 1
            "STORY_ENTRANCE_FRIENDS_TOP_LIST" -> 2
            "STORY_ENTRANCE_FOLLOWING_FEED_TOP_LIST_NEW" -> 3
            "STORY_ENTRANCE_FYP_TOP_LIST" -> 5
            else -> 0
        }
    }

    /**
     * Unlike getEntranceRank, this also maps the guide card, here to StoryGuideCardType.
     */
    @JvmStatic
    fun fromEntranceName(entrance: String?): HomeTabType? {
        return when (entrance) {
            "STORY_ENTRANCE_INBOX_TOP_LIST" -> NotificationHomeTab
            "STORY_ENTRANCE_FRIENDS_TOP_LIST" -> FriendsHomeTab
            "STORY_ENTRANCE_FYP_TOP_LIST" -> HotHomeTab
            "STORY_ENTRANCE_FOLLOWING_FEED_TOP_LIST_NEW" -> FollowHomeTab
            "STORY_ENTRANCE_GUIDE_CARD" -> StoryGuideCardType
            else -> null
        }
    }

    /**
     * Only three entrances have track names; the following-feed entrance, for example, gives
     * "undefine".
     */
    @JvmStatic
    fun toTrackName(entrance: String?): String {
        return when (entrance) {
            "STORY_ENTRANCE_INBOX_TOP_LIST" -> "notification_page"
            "STORY_ENTRANCE_FRIENDS_TOP_LIST" -> "homepage_friends"
            "STORY_ENTRANCE_FYP_TOP_LIST" -> "homepage_hot"
            else -> "undefine"
        }
    }

    /**
     * The archive entrance counts only while FeatureFlags.isEnabled() is true.
     */
    @JvmStatic
    fun isTopListEntrance(entrance: String?): Boolean {
        return when (entrance) {
            "STORY_ENTRANCE_INBOX_TOP_LIST",
            "STORY_ENTRANCE_FRIENDS_TOP_LIST",
            "STORY_ENTRANCE_FOLLOWING_FEED_TOP_LIST_NEW",
            "STORY_ENTRANCE_GUIDE_CARD",
            "STORY_ENTRANCE_FYP_TOP_LIST",
            "STORY_ENTRANCE_INBOX_GROUP_CHAT",
            "STORY_ENTRANCE_HIGHLIGHTS" -> true
            "STORY_ENTRANCE_ARCHIVE" -> FeatureFlags.isEnabled()
            else -> false
        }
    }

    @JvmStatic
    fun isPersonalEntrance(entrance : String?): Boolean{
       return  when(entrance) {
           "STORY_ENTRANCE_MINE",
           "STORY_ENTRANCE_OTHER",
           "STORY_ENTRANCE_AVATAR" -> true
           else -> false
       }
    }

    /**
     * Archive is listed directly, so it is known even when isTopListEntrance rejects it with the
     * flag off. The personal entrances are listed here too, rather than through
     * isPersonalEntrance.
     */
    @JvmStatic
    fun isKnownEntrance(entrance: String?): Boolean {
        return isTopListEntrance(entrance) ||
                entrance == "STORY_ENTRANCE_MINE" ||
                entrance == "STORY_ENTRANCE_OTHER" ||
                entrance == "STORY_ENTRANCE_AVATAR" ||
                entrance == "STORY_ENTRANCE_ARCHIVE" ||
                entrance == "STORY_ENTRANCE_PREVIEW" ||
                entrance == "STORY_ENTRANCE_DEFAULT" ||
                entrance == "STORY_ENTRANCE_COMMON" ||
                entrance == "STORY_ENTRANCE_WIDGET" ||
                entrance == "STORY_ENTRANCE_GUIDE_CARD" ||
                entrance == "STORY_ENTRANCE_OUT_PUSH" ||
                entrance == "STORY_ENTRANCE_INNER_PUSH" ||
                entrance == "STORY_ENTRANCE_NOTE" ||
                entrance == "STORY_ENTRANCE_CELEBRATION" ||
                entrance == "STORY_ENTRANCE_MUSIC_COVER_AVATAR"
    }


}
