/*
 * No-op IStoryInboxService. Cell getters return empty arrays, other object getters return null,
 * boolean checks return false and void hooks do nothing. fetchStoryItems hands back the shared
 * _0siA.LL value cast to the response type.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.ies.powerlist.footer.PowerLoadingCell;
import com.ss.android.ugc.aweme.story.inbox.IStoryInboxService;
import com.ss.android.ugc.aweme.story.inbox.OnThisDayResponse;
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse;

public final class StoryInboxServiceImpl implements IStoryInboxService {
    @Override
    public Class<? extends PowerCell<? extends DiffItem2>>[] getStoryCell() {
        // An empty array, not null, so callers can iterate over it directly.
        return new Class[0];
    }

    @Override
    public Class<? extends PowerLoadingCell> getStoryFooterCell() {
        return null;
    }

    @Override
    public Class<? extends PowerCell<? extends DiffItem2>>[] getOnThisDayCell() {
        return new Class[0];
    }

    @Override
    public OnThisDayItem convertDayResponseToItem(OnThisDayResponse response) {
        // Null for any response, so no OnThisDayItem is ever produced.
        return null;
    }

    @Override
    public TabSwitchListener3 getOnThisDayService() {
        return null;
    }

    @Override
    public _0sld<StoryGetFeedByPageResponse> fetchStoryItems(long from, long to, String disablePopBox, SceneType8 sceneType, int limit, String logTag) {
        // Every argument is ignored, and each call returns the same _0siA.LL object.
        return (_0sld<StoryGetFeedByPageResponse>) (_0sld) _0siA.LL;
    }

    @Override
    public void sendViewedMemorableView(String enterFromForTracking) {
    }

    @Override
    public _0zQu<? extends AssemHost> getStoryInboxPreloadComponent() {
        // Null, so callers must handle the absence of a preload component;
        // getStoryInboxPreloadComponentV2 behaves the same.
        return null;
    }

    @Override
    public void resetDataCenterStatus() {
    }

    @Override
    public void preloadOnBoot() {
    }

    @Override
    public void cancelPreloadTask() {
    }

    @Override
    public _0zQu<? extends AssemHost> getStoryInboxPreloadComponentV2() {
        return null;
    }

    @Override
    public void preloadData() {
    }

    @Override
    public boolean canShowStoryCell() {
        // Returns false on every call.
        return false;
    }

    @Override
    public boolean shouldShowShootingEntrance(boolean showSkylightBubble, boolean inColdStart) {
        // Returns false regardless of showSkylightBubble and inColdStart.
        return false;
    }

    @Override
    public void registerStoryAlveVexHandler() {
    }

    @Override
    public void markColdStart() {
    }
}
