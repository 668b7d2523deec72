/*
 * Stores the content of each task event as a JSON string in the Keva repository named
 * task_event_storage, keyed by the event's action type and id. save serialises the content and
 * load parses it back. clear overwrites the entry with an empty string, so later loads return
 * null.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.touchpoint.api.model.TaskEvent;
import com.bytedance.touchpoint.api.model.TaskEventContent;

public final class TaskEventStorage {
    public static final Keva storage = Keva.getRepo("task_event_storage");

    // Key is "<userActionType>_<id>_content", passed through TouchPointUtil.
    public static String buildKey(TaskEvent taskEvent) {
        String str = taskEvent.userActionType;
        if (str == null) {
            // Null fields become empty, so a null action type with id a builds "_a_content" before
            // the suffix step.
            str = "";
        }
        String str2 = taskEvent.id;
        if (str2 == null) {
            str2 = "";
        }
        return TouchPointUtil.appendSuffix(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append('_').append(str2).append('_').append("content")));
    }

    public static void clear(TaskEvent taskEvent) {
        storage.storeString(buildKey(taskEvent), "");
    }

    public static TaskEventContent load(TaskEvent taskEvent) {
        String string = storage.getString(buildKey(taskEvent), "");
        // An empty stored value, which is also the default for a missing key, means there is no
        // content.
        if (string.length() <= 0) {
            return null;
        }
        try {
            // Any parse error is swallowed and returned as null, the same as an absent entry.
            return JsonConverter3.fromJson(string, TaskEventContent.class);
        } catch (Throwable th) {
            return null;
        }
    }

    public static void save(TaskEvent taskEvent, TaskEventContent taskEventContent) {
        storage.storeString(buildKey(taskEvent), JsonConverter3.toJson(taskEventContent));
    }
}
