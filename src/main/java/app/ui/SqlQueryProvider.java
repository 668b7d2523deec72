/*
 * Supplies one fixed SQL DELETE or UPDATE statement per instance, chosen by the integer given to
 * the constructor, across many unrelated tables. The database handle is passed to the superclass,
 * and createQuery is the only behavior added here. Callers bind each ? in the order it appears in
 * the returned text. Kinds outside 0 to 77 defer to the superclass.
 */
package app.ui;

public class SqlQueryProvider extends BaseSqlStatement {
    /**
     * Set once at construction, so an instance returns the same SQL text on every call.
     */
    public final int kind;

    public SqlQueryProvider(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM USER_INTERACTION WHERE ID = ? AND TARGET_TYPE = ? AND BUSINESS_TYPE = ?";
            case 1:
                return "DELETE FROM USER_INTERACTION";
            case 2:
                return "DELETE FROM runtimeBehaviorEntity where type = ? and time < ?";
            case 3:
                return "DELETE FROM runtimeBehaviorEntity";
            case 4:
                // Deletes the rows with the oldest times, with the ? as the count. The match is by
                // time rather than by row, so ties widen the delete: with times 1, 2, 2, 3 and a
                // limit of 2, the subquery yields 1 and 2, and three rows are removed.
                return "DELETE FROM localHashTag WHERE time in(SELECT time FROM localHashTag ORDER BY time ASC LIMIT ?)";
            case 5:
                return "DELETE FROM sound_effect_database";
            case 6:
                // Removes sync log rows whose business has no matching t_business id. Under SQL
                // rules, if the subquery returns any NULL id, NOT IN is never true and nothing is
                // deleted.
                return "DELETE FROM t_report_synclog WHERE t_report_synclog.business not in (SELECT distinct id from t_business) ";
            case 7:
                // Deletes one sync's cursors in the half-open range above 0 up to the bound value;
                // binding 5 removes cursors 1 through 5.
                return "DELETE FROM t_report_synclog WHERE sync_id = ? AND cursor > 0 AND cursor <=?";
            case 8:
                return "DELETE FROM ai_self_sticker WHERE uid=?";
            case 9:
                // Bind in this order: the new time, then uid, then id.
                return "UPDATE ai_self_sticker SET last_sent_time =? WHERE uid=? AND id=?";
            case 10:
                return "DELETE FROM favourite_sticker WHERE uid=? AND id=?";
            case 11:
                return "DELETE FROM favourite_sticker WHERE uid=?";
            case 12:
                return "DELETE FROM photo_comment_sticker WHERE expiry < ?";
            case 13:
                return "DELETE FROM photo_comment_sticker WHERE video_id = ?";
            case 14:
                return "DELETE FROM added_sticker_set WHERE uid=?";
            case 15:
                // Opens a slot by shifting a user's indexes at or above the bound value up by one.
                // Indexes 0, 1, 2 with a value of 1 become 0, 2, 3, which leaves 1 free.
                return "UPDATE added_sticker_set SET order_index = order_index + 1 WHERE order_index >=? AND uid=?";
            case 16:
                return "DELETE FROM im_sticker where set_id=? ";
            case 17:
                return "DELETE FROM typing_recommendation WHERE expiry < ?";
            case 18:
                // A separate statement is needed because conversation_id = ? never matches a NULL
                // column, while IS NULL does.
                return "DELETE FROM avatar_sticker WHERE uid=? AND conversation_id is NULL ";
            case 19:
                return "DELETE FROM avatar_sticker WHERE uid=? AND conversation_id=? ";
            case 20:
                // The newlines and indentation in this statement and the next three are whitespace
                // that SQL ignores.
                return "\n        DELETE \n        FROM optin_popup_record\n        ";
            case 21:
                return "\n        DELETE\n        FROM optin_popup_record\n        WHERE show_type = ?\n        ";
            case 22:
                return "\n        DELETE \n        FROM optin_popup_record\n        WHERE trigger_time < ?\n        ";
            case 23:
                // Takes four values: action type, action time, extra_1, and then the trigger_time
                // that selects the row.
                return "\n        UPDATE optin_popup_record \n        SET action_type = ?, action_time = ?, extra_1 = ?\n        WHERE trigger_time = ?\n        ";
            case 24:
                return "DELETE FROM maf_info WHERE rec_type = ?";
            case 25:
                // Each uid, version or full-table delete here touches a single table, so clearing
                // one user across maf_info, user_info and user_status takes three statements.
                return "DELETE FROM maf_info WHERE uid = ?";
            case 26:
                return "DELETE FROM maf_info WHERE uid = ? AND rec_type = ?";
            case 27:
                return "DELETE FROM user_info WHERE uid = ?";
            case 28:
                return "DELETE FROM user_status WHERE uid = ?";
            case 29:
                return "DELETE FROM maf_info WHERE version = ?";
            case 30:
                return "DELETE FROM user_info WHERE version = ?";
            case 31:
                return "DELETE FROM user_status WHERE version = ?";
            case 32:
                return "DELETE FROM maf_info";
            case 33:
                return "DELETE FROM user_info";
            case 34:
                return "DELETE FROM user_status";
            case 35:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 36:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 37:
                return "DELETE FROM WorkProgress";
            case 38:
                return "DELETE FROM workspec WHERE id=?";
            case 39:
                return "UPDATE workspec SET output=? WHERE id=?";
            case 40:
                return "UPDATE workspec SET period_start_time=? WHERE id=?";
            case 41:
                // The increment happens inside the statement, so no value is bound and no prior
                // read is needed.
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            case 42:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 43:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 44:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 45:
                // Deletes rows in states 2, 3 and 5 only when the correlated subquery finds no
                // dependency row that pairs prerequisite_id with id and whose work_spec_id is not
                // itself in those states.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 46:
                return "DELETE FROM story_thought_drafts WHERE task_id = ?";
            case 47:
                return "DELETE FROM story_thought_drafts WHERE uid = ?";
            case 48:
                return "DELETE FROM GIPHY_CACHE WHERE CURR_UID = ? AND ID = ? ";
            case 49:
                return "DELETE FROM GIPHY_CACHE WHERE CURR_UID = ? ";
            case 50:
                return "UPDATE cold_cache_mode_feed_pb SET file_key = ? WHERE aid = ?";
            case 51:
                return "UPDATE cold_cache_mode_feed_pb SET extra_info = ? WHERE aid = ?";
            case 52:
                return "delete from showAd";
            case 53:
                return "DELETE FROM friends_feed_resp_cache where uid = ?";
            case 54:
                return "DELETE FROM friends_feed_resp_cache";
            case 55:
                return "UPDATE skylight_story_collection SET user_story = ? WHERE author_id = ?";
            case 56:
                return "DELETE FROM skylight_story_collection WHERE updated_at < ?";
            case 57:
                // The backticks quote the table name as an identifier.
                return "DELETE FROM `package`";
            case 58:
                return "DELETE FROM scene WHERE uid = ? AND sceneKey = ?";
            case 59:
                return "DELETE FROM scene";
            case 60:
                return "DELETE FROM strategy";
            case 61:
                return "DELETE FROM FRIENDS_RED_DOT_RECORD";
            case 62:
                // The cutoff is inclusive. Bind the time first, then the user.
                return "DELETE FROM FRIENDS_RED_DOT_RECORD WHERE READ_TIME <= ? AND USER_ID = ?";
            case 63:
                return "DELETE FROM FRIENDS_UNREAD_RECORD";
            case 64:
                return "DELETE FROM REPOST_DISLIKE_RECORD";
            case 65:
                return "DELETE FROM REPOST_DISLIKE_RECORD WHERE DISLIKE_TIME <= ? AND USER_ID = ?";
            case 66:
                // Within one tableName, a row matches by either resourceId or imageUrl.
                return "DELETE FROM stickers WHERE tableName = ? AND ((resourceId = ? AND resourceId IS NOT NULL) OR (imageUrl = ? AND imageUrl IS NOT NULL))";
            case 67:
                return "DELETE FROM stickers";
            case 68:
                // Evicts the least recently used tables. With a limit of 1, every row of the table
                // that owns the oldest lastUsedTime is deleted, not just that single row.
                return "DELETE FROM stickers WHERE tableName IN (SELECT tableName FROM stickers ORDER BY lastUsedTime ASC LIMIT ?)";
            case 69:
                return "UPDATE RECENT_SHARE SET SEND_TIME = ? WHERE ID = ?";
            case 70:
                // Writes -1 into SEND_TIME for one user's entry rather than deleting the row.
                return "UPDATE RECENT_SHARE SET SEND_TIME = -1 WHERE ID = ? AND CURR_UID = ?";
            case 71:
                return "UPDATE RECENT_SHARE SET SHARE_TIME = -1, SHARE_TYPE = '' WHERE ID = ? AND CURR_UID = ? ";
            case 72:
                // A row of this user survives if it is among the top N by SHARE_TIME or the top M
                // by SEND_TIME. Both subqueries rank across every CURR_UID, so with limits 10 and
                // 5 at most 15 rows overall are spared.
                return "DELETE FROM RECENT_SHARE WHERE CURR_UID = ? AND ID NOT IN (SELECT ID FROM RECENT_SHARE ORDER BY SHARE_TIME DESC LIMIT ?) AND ID NOT IN (SELECT ID FROM RECENT_SHARE ORDER BY SEND_TIME DESC LIMIT ?)";
            case 73:
                return "DELETE FROM history_items WHERE id = ?";
            case 74:
                return "DELETE FROM following_frequent_user_new where uid = ? and author_id = ?";
            case 75:
                return "DELETE FROM following_frequent_user_new where uid = ?";
            case 76:
                // The insert_time cutoff is inclusive, and uid is bound first.
                return "DELETE FROM following_feed_consume where uid = ? and insert_time <= ?";
            case 77:
                return "DELETE FROM following_feed_consume where uid = ?";
            default:
                // Any other kind gets whatever the superclass returns.
                return super.createQuery();
        }
    }
}
