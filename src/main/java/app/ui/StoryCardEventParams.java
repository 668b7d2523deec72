/*
 * Fills a JSON event object with story card parameters: the aweme's id and request id, the author
 * id, the entry source, the follow status, the author count and a comma-joined list of author
 * uids, plus note flags when set. The values are captured at construction and written each time
 * invoke runs on the given JSONObject.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class StoryCardEventParams extends LambdaBase implements Function1 {
    public final Aweme aweme;
    public final String authorId;
    public final List<Aweme> authors;
    public final String enterFrom;
    public final String enterMethod;
    public final Integer hasNote;

    public StoryCardEventParams(Aweme aweme, String str, String str2, List list, Integer num) {
        super(1);
        this.aweme = aweme;
        this.authorId = str;
        this.enterFrom = str2;
        // The enter method is fixed to "story_card", whatever the caller passes.
        this.enterMethod = "story_card";
        this.authors = list;
        this.hasNote = num;
    }

    /**
     * Throws any Throwable unchecked, so a JSONException from put leaves invoke unchanged without
     * needing a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            Integer followStatus = null;
            Aweme aweme = this.aweme;
            // In org.json, putting a null value removes the key, so a missing aweme or author
            // leaves group_id, req_id or follow_status out.
            jSONObject.put("group_id", aweme != null ? aweme.getAid() : null);
            jSONObject.put("author_id", this.authorId);
            Aweme aweme2 = this.aweme;
            jSONObject.put("req_id", aweme2 != null ? aweme2.getRequestId() : null);
            jSONObject.put("enter_from", this.enterFrom);
            jSONObject.put("enter_method", this.enterMethod);
            Aweme aweme3 = this.aweme;
            if (aweme3 != null) {
                User user = aweme3.getAuthor();
                if (user != null) {
                    followStatus = user.getFollowStatus();
                }
            }
            jSONObject.put("follow_status", followStatus);
            // The authors list must be non-null; an empty list gives an author_cnt of 0.
            jSONObject.put("author_cnt", this.authors.size());
            List<Aweme> list = this.authors;
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
            for (Aweme authorUid : list) {
                arrayList.add(AwemeExtKt.getAuthorUid(authorUid));
            }
            // Joins the uids with "," in list order; for example, two authors with uids 11 and 42
            // give "11,42".
            jSONObject.put("author_list", ListUtils.joinToString(arrayList, ",", null, null, null, 62));
            Integer num = this.hasNote;
            // has_note and has_gif are written only when hasNote is given, and has_gif is then
            // always the string "0".
            if (num != null) {
                jSONObject.put("has_note", num.intValue());
                jSONObject.put("has_gif", "0");
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
