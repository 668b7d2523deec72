/*
 * Looks up IStoryService from ServiceManager on the first get() and caches it in a public field. A
 * null result is not cached, so the next call looks it up again.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.story.IStoryService;

/**
 * Lazy provider that resolves IStoryService on first access.
 */
public final class StoryServiceProvider implements LazyProvider2 {

    public IStoryService storyService;

    @Override
    public Object get() {
        if (storyService == null) {
            storyService = ServiceManager.get()
                    .getService(IStoryService.class);
        }
        return storyService;
    }
}
