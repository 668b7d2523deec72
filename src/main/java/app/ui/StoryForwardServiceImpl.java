/*
 * Implements StoryService by routing each call one of two ways. Forward calls go through a lazily
 * resolved IStoryService and its getForwardService(); detail, draft and memorable calls go to
 * AppServices.INSTANCE. The provider field is the only state.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.services.story.forward.ForwardImageDownloader;
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader;
import com.ss.android.ugc.aweme.services.story.forward.ForwardVideoPlayerCacheProvider;
import com.ss.android.ugc.aweme.story.IStoryService;

/**
 * Implementation of StoryService backed by StoryServiceProvider (lazy IStoryService bridge).
 */
public final class StoryForwardServiceImpl implements StoryService {

    /**
     * Every forward call shares this holder, so after one non-null lookup no further lookups
     * happen.
     */
    public final StoryServiceProvider serviceHolder = new StoryServiceProvider();

    @Override
    public boolean isStoryEnabled() {
        return CelebrationFeatureCheck.isEnabled();
    }

    @Override
    public boolean isCreativeEnabled() {
        // This reads the same flag as isStoryEnabled, so the two results always agree.
        return CelebrationFeatureCheck.isEnabled();
    }

    @Override
    public void openCreateTab(Context context, String shootWay, String creationId) {
        IStoryService service = (IStoryService) serviceHolder.get();
        // Every argument is a constant except the caller's context, shootWay and creationId, so
        // create-tab opens differ only in those three values.
        ShareToStoryContext ctx = new ShareToStoryContext(
                context,
                null,
                "",
                "",
                "create_tab",
                null,
                2,
                -1,
                null,
                false,
                "",
                false,
                false,
                shootWay,
                creationId,
                "create_tab",
                null,
                262144);
        // The asset path is the fixed "eoy" and never comes from the caller.
        service.getForwardService().openForwardEditor(ctx, "eoy");
    }

    @Override
    public void showStoryDetail(String awemeId) {
        AppServices.INSTANCE.getStoryManager().showStoryDetail(awemeId, true);
    }

    @Override
    public void removeForwardDraft(String draftId) {
        AppServices.INSTANCE.getStoryManager().removeForwardDraft(draftId);
    }

    @Override
    public void markMemorableViewed(String id) {
        AppServices.INSTANCE.getMemorableService().sendViewedMemorableView(id);
    }

    @Override
    public boolean isMemorableEnabled() {
        // Returns true when the stored setting is false; the value is cast and unboxed, so it must
        // be a non-null Boolean.
        return !((Boolean) ResolvedKeyHolder14.setting.getValue()).booleanValue();
    }

    @Override
    public ForwardVideoPlayerCacheProvider getVideoPlayerCacheProvider() {
        // This getter and the two below it each fetch the service from the same holder and return
        // the forward service's provider unchanged.
        IStoryService service = (IStoryService) serviceHolder.get();
        return service.getForwardService().getVideoPlayerCacheProvider();
    }

    @Override
    public ForwardMediaDownloader getMediaDownloader() {
        IStoryService service = (IStoryService) serviceHolder.get();
        return service.getForwardService().getMediaDownloader();
    }

    @Override
    public ForwardImageDownloader getImageDownloader() {
        IStoryService service = (IStoryService) serviceHolder.get();
        return service.getForwardService().getImageDownloader();
    }
}
