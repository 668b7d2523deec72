/*
 * Helpers for skylight tabs: serializing one inbox story to JSON, and finding the scene type whose
 * value matches a number.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.inbox.InsertStory;

import java.util.Collections;
import java.util.Iterator;

public final class SkylightTabUtil {
    public static final String storyToJson(InsertStory insertStory) {
        // The story is wrapped in a one-element list, since the converter takes a list.
        return JsonParser2.toJson(InsertStoryConverter.convert(Collections.singletonList(insertStory)));
    }

    public static final SceneType8 sceneTypeOf(Long l) {
        Object obj;
        Iterator<SceneType8> it = SceneType8.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            SceneType8 sceneType8 = (SceneType8) obj;
            if (l != null && sceneType8.getValue() == l.longValue()) {
                break;
            }
        }
        SceneType8 match = (SceneType8) obj;
        // A null argument or a value matching no entry gives UNDEFINED; the first matching entry
        // in declaration order wins.
        return match == null ? SceneType8.UNDEFINED : match;
    }
}
