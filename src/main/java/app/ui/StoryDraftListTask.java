/*
 * Loads story drafts as publish models, keeping one per creation id. When the read-optimization
 * switch is on and the stored path list is marked filled, drafts are queried only by those stored
 * ids. Otherwise the full draft list is scanned; if the switch is on, each story draft id is
 * stored during the scan and the list is marked filled at the end. Turning the switch off while
 * the list is marked filled clears the mark. Trace markers and optional performance markers
 * bracket the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

public final class StoryDraftListTask<V> implements Callable {
    public final StoryDraftServiceImpl service;

    public StoryDraftListTask(StoryDraftServiceImpl service) {
        this.service = service;
    }


    @Override
    public final Object call() {
        TraceLogger.begin("StoryDraftServiceImpl@50ac.getStoryDraftList$1");
        // Performance markers are recorded only when the lazy strategy flag is off, and this start
        // must stay paired with the end check below.
        if (!LazyStrategyFlags.enabledFlag.getValue().booleanValue()) {
            ShortVideoHolder.helper.start("av_story_draft_read", "start");
        }
        boolean draftReadOpt = StudioDraftReadOptForStoryScheduleHolder.value.getValue().booleanValue();
        // True once the stored story draft path list has been marked complete, which this task
        // does after a full scan with the switch on.
        final boolean haveRefreshedSp = ServiceLocator30.get().getPublishService().getInternalPublishService().isStoryDraftOptEnabled();
        // the optimization was turned off after the stored list had been filled, so it is stale now
        if (!draftReadOpt && haveRefreshedSp) {
            ServiceLocator30.get().getPublishService().getInternalPublishService().setStoryDraftOptEnabled(false);
        }
        UndistributedHolder.requestEducation(PublishLogTag.INFO, StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("start getStoryDraftList draftReadOpt:").append(draftReadOpt)
                .append(" haveRefreshPublishStoryDraftSp:").append(haveRefreshedSp)));
        final List draftList;
        // The stored ids are used only when the switch is on and the list is marked filled.
        if (draftReadOpt && haveRefreshedSp) {
            List<String> storedPaths = ServiceLocator30.get().getPublishService().getInternalPublishService().getStoryDraftPaths();
            ArrayList<String> nonEmptyPaths = new ArrayList<>();
            for (String path : storedPaths) {
                // Empty stored paths are dropped, and if none remain the result is empty with no
                // repository query.
                if (path.length() > 0) {
                    nonEmptyPaths.add(path);
                }
            }
            if (nonEmptyPaths.isEmpty()) {
                draftList = EmptyList.INSTANCE;
            } else {
                UndistributedHolder.requestEducation(PublishLogTag.INFO, StringBuilderUtils.build(StringBuilderUtils.obtain()
                        .append("getStoryDraftListFromSp ").append(nonEmptyPaths)));
                // Each path becomes a creative info with 0 and null for its other fields, and the
                // list is sized to the path count.
                ArrayList<CreativeInfo> creativeInfos = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(nonEmptyPaths, 10));
                for (String path : nonEmptyPaths) {
                    creativeInfos.add(new CreativeInfo(path, 0, null));
                }
                DraftIdsQueryParams draftIdsQueryParams = new DraftIdsQueryParams(
                        creativeInfos,
                        DraftFilterType.NORMAL,
                        DraftFormatQueryType.ALL
                );
                draftList = ServiceLocator30.get().getDraftService().getDraftRepo().queryDraftListByIds(draftIdsQueryParams);
            }
        } else {
            // Full-scan query, used when the switch is off or the stored list is not yet marked
            // filled.
            DraftListQueryParams draftListQueryParams = new DraftListQueryParams(
                    true,
                    false,
                    DraftFilterType.NORMAL,
                    DraftFormatQueryType.EXCEPT_TTN,
                    null,
                    114
            );
            draftList = ServiceLocator30.get().getDraftService().getDraftRepo().queryDraftList(draftListQueryParams);
        }
        final java.util.ArrayList publishModels = new java.util.ArrayList();
        for (final AwemeDraft draft : (List<AwemeDraft>) draftList) {
            // Only story drafts that are not hidden are kept.
            if (!draft.isStoryDraft() || draft.hidden) {
                continue;
            }
            // On a first optimized scan, each kept draft id is stored so that later runs can query
            // by id instead of scanning.
            if (draftReadOpt && !haveRefreshedSp) {
                ServiceLocator30.get().getPublishService().getInternalPublishService().addStoryDraftPath(draft.getId());
            }
            DraftModelConverter INSTANCE = DraftModelConverter.INSTANCE;
            // Drafts whose conversion yields null are dropped.
            final PublishModel convert = PublishParamsFactory.create(INSTANCE.convert(draft, null, false));
            if (convert != null) {
                publishModels.add(convert);
            }
        }
        // Keeps the first model for each creation id in list order, so ids a, b, a give two
        // models.
        final HashSet hashSet = new HashSet();
        final java.util.ArrayList arrayList = new java.util.ArrayList();
        for (Object obj : publishModels) {

            if (hashSet.add(((PublishModel) obj).creationId)) {
                arrayList.add(obj);
            }
        }
        // The list is marked filled only after the loop has stored every id, so an exception
        // partway through leaves the mark unset and the next run scans again.
        if (draftReadOpt && !haveRefreshedSp) {
            ServiceLocator30.get().getPublishService().getInternalPublishService().setStoryDraftOptEnabled(true);
        }
        if (!LazyStrategyFlags.enabledFlag.getValue().booleanValue()) {
            ShortVideoHolder.helper.end("av_story_draft_read", "end");
        }
        TraceLogger.end("StoryDraftServiceImpl@50ac.getStoryDraftList$1");
        return arrayList;
    }
}
