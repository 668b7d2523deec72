/*
 * Tracks mention-search sessions and sends mention analytics events. The static fields
 * sessionStartTime, hasSelection and queryCount hold one shared session. endSession reports them
 * and then clears the start time. The three other methods wrap
 * MentionEventTrackingExtKt.sendEventTracking with an event name and a field builder.
 */
package app.ui;

public final class SocialSearchTracker {
    /**
     * Reported as selection_count, 1 when true and 0 when false.
     */
    public static boolean hasSelection;
    public static final SocialSearchTracker INSTANCE = new SocialSearchTracker();
    /**
     * Null means no session is open.
     */
    public static Long sessionStartTime = null;
    public static int queryCount = 0;

    public static void endSession(String keyword, boolean fromInput) {
        Long startTime = sessionStartTime;
        // With no open session, endSession sends nothing.
        if (startTime != null) {
            long start = startTime.longValue();
            EventParams params = new EventParams();
            params.putString("enter_from", "video_post_page");
            params.putString("enter_method", fromInput ? "input" : "click_button");
            params.putString("scene", "vertical_mention");
            // Duration is in milliseconds. For example, a start of 1000 and a current time of 4500
            // give 3500.
            params.putLong(System.currentTimeMillis() - start, "duration");
            params.putInt(hasSelection ? 1 : 0, "selection_count");
            params.putInt(queryCount, "query_count");
            params.putString("search_keyword", keyword);
            EventTracker.trackEventAll("social_search_session_summary", params.params);
            // Only the start time is reset here. hasSelection and queryCount keep their values.
            sessionStartTime = null;
        }
    }

    /**
     * The builder receives the arguments in the same order the method takes them.
     */
    public static void trackAddVideoAt(MentionUserModel mentionUser, String enterFrom, String position, String shootWay, String contentSource, String contentType) {
        try {
            MentionEventTrackingExtKt.sendEventTracking("add_video_at", new AddVideoAtEventBuilder(mentionUser, enterFrom, position, shootWay, contentSource, contentType));
        } catch (Throwable th) {
            // tracking failures are ignored
        }
    }

    public static void tagMentionHeadClick(MentionUserModel mentionUser, String enterFrom, String position, String tagId, String tagName, String shootWay, String contentSource, String contentType, String tagExtra, boolean fromInput) {
        try {
            // The builder takes tagExtra before shootWay, unlike this method's parameter order.
            MentionEventTrackingExtKt.sendEventTracking("tag_mention_head_click", new MentionClickEventBuilder(mentionUser, enterFrom, position, tagId, tagName, tagExtra, shootWay, contentSource, contentType, fromInput));
        } catch (Throwable th) {
            // tracking failures are ignored
        }
    }

    public static void tagMentionHeadShow(MentionUserModel mentionUser, String enterFrom, String position, String tagId, String tagName, String shootWay, String contentSource, String contentType, String tagExtra) {
        try {
            MentionEventTrackingExtKt.sendEventTracking("tag_mention_head_show", new MentionShowEventBuilder(mentionUser, enterFrom, position, tagId, tagName, tagExtra, shootWay, contentSource, contentType));
        } catch (Throwable th) {
            // tracking failures are ignored
        }
    }
}
