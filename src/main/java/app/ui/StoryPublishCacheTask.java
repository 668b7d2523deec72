/*
 * A publish task of type STORY_PUBLISH_CACHE_SAVE whose result step looks through the container's
 * items for the first EditModelContainer and the first CreateAwemeResponse. It completes the
 * callback with that response and false only when the edit container has a model and the response
 * has an aweme. In every other case it returns without calling the callback at all.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse;

import java.util.Iterator;

public final class StoryPublishCacheTask extends PublishTask2 {
    public static final int CACHE_VERSION = 0;

    @Override // app.ui.PublishTask2
    public TaskType10 getTaskType() {
        return TaskType10.STORY_PUBLISH_CACHE_SAVE;
    }

    @Override // app.ui.PublishTask2
    public void processResult(PublishContainer publishContainer, TaskCallback3 taskCallback3) {
        CreateAwemeResponse createAwemeResponse;
        EditModelContainer editModelContainer;
        EditModelContainer editModelContainer2;
        Object obj;
        Object obj2;
        // This linear search stops at the first EditModelContainer and leaves null when there is
        // none.
        Iterator it = publishContainer.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                editModelContainer = null;
                break;
            }
            Object next = it.next();
            if (next instanceof EditModelContainer) {
                editModelContainer = (EditModelContainer) next;
                break;
            }
        }
        // This check only re-confirms the search result; null fails it and stays null.
        if (!(editModelContainer instanceof EditModelContainer)) {
            editModelContainer2 = null;
        } else {
            editModelContainer2 = editModelContainer;
        }
        if (editModelContainer2 != null && editModelContainer2.model != null) {
            // This loop finds the first CreateAwemeResponse, and obj ends as null when the items
            // contain none.
            Iterator it2 = publishContainer.items.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it2.next();
                if (obj instanceof CreateAwemeResponse) {
                    break;
                }
            }
            if (!(obj instanceof CreateAwemeResponse)) {
                obj = null;
            }
            CreateAwemeResponse createAwemeResponse2 = (CreateAwemeResponse) obj;
            if (createAwemeResponse2 != null && createAwemeResponse2.aweme != null) {
                // A second, identical scan fetches that same first response again, and this copy
                // is what the callback receives.
                Iterator it3 = publishContainer.items.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    obj2 = it3.next();
                    if (obj2 instanceof CreateAwemeResponse) {
                        break;
                    }
                }
                if (obj2 instanceof CreateAwemeResponse) {
                    createAwemeResponse = (CreateAwemeResponse) obj2;
                } else {
                    createAwemeResponse = null;
                }
                // Example: items holding an edit container with a model and a response with an
                // aweme give complete(response, false), while a response whose aweme is null
                // leaves the callback uncalled.
                taskCallback3.complete(createAwemeResponse, false);
            }
        }
    }
}
