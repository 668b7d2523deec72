/*
 * Singleton that forwards every story distribution call to one service chosen at construction,
 * including the per-type avatar factory getters and the enabled flag. The constructor uses the
 * service registered in ServiceRegistry2 when there is one. Otherwise it creates a default
 * StoryDistributionService once and caches it in a static field on ServiceRegistry2.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.avatar.IStoryDistributionService;
import com.ss.android.ugc.aweme.story.service.StoryDistributionService;

public final class StoryDistributionServiceProxy implements IStoryDistributionService {
    public static final StoryDistributionServiceProxy INSTANCE = new StoryDistributionServiceProxy();
    /**
     * Set once in the constructor and non-null afterward.
     */
    public final IStoryDistributionService service;

    @Override
    public final BaseAvatarFactory<StoryStateBase, StoryCellParams> getAvatarPreloadConfig() {
        return this.service.getAvatarPreloadConfig();
    }

    @Override
    public final BaseAvatarFactory<StoryRevealEntryBase, RevealVariant> getAvatarConfig() {
        return this.service.getAvatarConfig();
    }

    @Override
    public final BaseAvatarFactory<CelebrationStatus, EmptyVariant> getArchiveConfig() {
        return this.service.getArchiveConfig();
    }

    @Override
    public final BaseAvatarFactory<StoryState, ActivityAvatarConfig> getSimpleStoryConfig() {
        return this.service.getSimpleStoryConfig();
    }

    @Override
    public final BaseAvatarFactory<UserRelationState, RelationData2> getRelationConfig() {
        return this.service.getRelationConfig();
    }

    @Override
    public final AvatarConfigHelper getDistributionStatus() {
        return this.service.getDistributionStatus();
    }

    @Override
    public final boolean isDistributionEnabled() {
        return this.service.isDistributionEnabled();
    }

    public StoryDistributionServiceProxy() {
        Object orNull = ServiceRegistry2.getService(IStoryDistributionService.class, false);
        IStoryDistributionService existingService;
        if (orNull != null) {
            existingService = (IStoryDistributionService) orNull;
        } else {
            // Double-checked locking on the interface's class object, so concurrent first callers
            // create only one default service. The inner check catches an instance created while
            // this thread waited for the lock.
            if (ServiceRegistry2.storyDistributionService == null) {
                synchronized (IStoryDistributionService.class) {
                    if (ServiceRegistry2.storyDistributionService == null) {
                        ServiceRegistry2.storyDistributionService = new StoryDistributionService();
                    }
                }
            }
            // The cached instance is non-null at this point.
            existingService = ServiceRegistry2.storyDistributionService;
        }
        this.service = existingService;
    }
}
