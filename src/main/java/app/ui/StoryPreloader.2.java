/*
 * Selects the uids of authors with unviewed stories from a list of videos and feeds them one by
 * one to a PreloadCallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

public final class StoryPreloader {
    /**
     * Returns null for a null list; num caps how many matching videos are taken, and a null num
     * means no cap.
     */
    public static List collectUids(List list, Integer num) {
        String uid;
        if (list == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (Aweme aweme : (List<Aweme>) list) {
            User author2 = aweme.getAuthor();
            if (author2 != null && ((num == null || i < num.intValue()) && UnviewedStoryChecker.hasUnviewedStory(aweme, author2))) {
                // The count rises before the uid is checked, so a matching author whose uid is
                // null still uses up the cap: with num 2 and the second match lacking a uid, only
                // one uid comes back.
                i++;
                // the built message is discarded
                StringBuilder sb = StringBuilderUtils.obtain().append("getUidForPreload: uid = ");
                User author3 = aweme.getAuthor();
                StringBuilder sbAppend = sb.append(author3 != null ? author3.getUid() : null).append(", nickname = ");
                User author4 = aweme.getAuthor();
                StringBuilderUtils.build(sbAppend.append(author4 != null ? author4.getNickname() : null));
                User author5 = aweme.getAuthor();
                if (author5 != null && (uid = author5.getUid()) != null) {
                    arrayList.add(uid);
                }
            }
        }
        return arrayList;
    }

    public static void preload(PreloadCallback preloadCallback, List<? extends Aweme> list) {
        List listPickUids = preloadCallback.pickUids(null, list);
        // A null result from pickUids means nothing is accepted.
        if (listPickUids != null) {
            for (String uid : (List<String>) listPickUids) {
                preloadCallback.accept(uid);
            }
        }
    }
}
