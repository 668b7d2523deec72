/*
 * Maps a feed's parameters to the key and class of the shared view model that a POI detail feed
 * entrance uses, chosen by classId. Each key has the form prefix, ":id=", the page POI id,
 * ":fragmentid=", then the "fragment_id" extra. For example, prefix poi_video_list, POI id 77 and
 * fragment id f2 give "poi_video_list:id=77:fragmentid=f2". Some ids share a class but not a
 * prefix: 4 and 5 both give PoiPostPageShareVM, and 6 and 7 both give
 * PoiHeaderTopVideosSharedViewModel. Ids 0 and 1 share the poi_video_list prefix but give
 * different classes, so they can build the same key.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM;
import com.ss.android.ugc.aweme.poi.detail.ai.PoiAiSummaryListSharedVM;
import com.ss.android.ugc.aweme.poi.detail.amusement.PoiAmusementListSharedVM;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel;
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM;
import com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel;
import com.ss.android.ugc.aweme.poi.detail.videolist.limited.PoiLimitedVideoListVM;

import kotlin.Pair;

public class SharedVmKeyResolver implements EntranceHandler {
    /**
     * Chooses the mapping in getShareVmMapping from 0 to 7; any other value yields null.
     */
    public final int classId;

    public SharedVmKeyResolver(int i) {
        this.classId = i;
    }

    /**
     * Builds the key in a pooled builder and releases it to get the string; the fragment id is
     * appended after the POI id, so two fragments on one POI get separate view models.
     */
    public static final Pair resolveVideoList(SharedVmKeyResolver resolver, FeedParam feedParam) {
        String key = StringBuilderPool.release(StringBuilderPool.obtain().append("poi_video_list:id=").append(feedParam.getPagePoiId()).append(":fragmentid=")
                .append((String) feedParam.getExtra().get("fragment_id")));
        return new Pair<>(key, PoiVideoListSharedViewModel.class);
    }

    /**
     * Uses the same key prefix as resolveVideoList, so the two differ only in the class they
     * return.
     */
    public static final Pair resolveLimitedVideoList(SharedVmKeyResolver resolver, FeedParam feedParam) {
        String key = StringBuilderPool.release(StringBuilderPool.obtain().append("poi_video_list:id=").append(feedParam.getPagePoiId()).append(":fragmentid=")
                .append((String) feedParam.getExtra().get("fragment_id")));
        return new Pair<>(key, PoiLimitedVideoListVM.class);
    }

    /**
     * Amusement lists use their own prefix, so their keys never match a video list key.
     */
    public static final Pair resolveAmusementList(SharedVmKeyResolver resolver, FeedParam feedParam) {
        String key = StringBuilderPool.release(StringBuilderPool.obtain().append("poi_amusement_list:id=").append(feedParam.getPagePoiId())
                .append(":fragmentid=").append((String) feedParam.getExtra().get("fragment_id")));
        return new Pair<>(key, PoiAmusementListSharedVM.class);
    }

    /**
     * The AI summary key has the same shape, with the poi_ai_summary prefix.
     */
    public static final Pair resolveAiSummary(SharedVmKeyResolver resolver, FeedParam feedParam) {
        String key = StringBuilderPool.release(StringBuilderPool.obtain().append("poi_ai_summary:id=").append(feedParam.getPagePoiId()).append(":fragmentid=")
                .append((String) feedParam.getExtra().get("fragment_id")));
        return new Pair<>(key, PoiAiSummaryListSharedVM.class);
    }

    /**
     * Pairs the poi_post_page prefix with PoiPostPageShareVM.
     */
    public static final Pair resolvePostPage(SharedVmKeyResolver resolver, FeedParam feedParam) {
        String key = StringBuilderPool.release(StringBuilderPool.obtain().append("poi_post_page:id=").append(feedParam.getPagePoiId()).append(":fragmentid=")
                .append((String) feedParam.getExtra().get("fragment_id")));
        return new Pair<>(key, PoiPostPageShareVM.class);
    }

    /**
     * A separate prefix keeps the limited post page apart from the full one, even though both use
     * PoiPostPageShareVM.
     */
    public static final Pair resolveLimitedPostPage(SharedVmKeyResolver resolver, FeedParam feedParam) {
        String key = StringBuilderPool.release(StringBuilderPool.obtain().append("poi_limited_post_page:id=").append(feedParam.getPagePoiId())
                .append(":fragmentid=").append((String) feedParam.getExtra().get("fragment_id")));
        return new Pair<>(key, PoiPostPageShareVM.class);
    }

    /**
     * Pairs the header top-videos prefix with PoiHeaderTopVideosSharedViewModel.
     */
    public static final Pair resolveHeaderTopVideos(SharedVmKeyResolver resolver, FeedParam feedParam) {
        String key = StringBuilderPool.release(StringBuilderPool.obtain().append("poi_header_top_videos:id=").append(feedParam.getPagePoiId())
                .append(":fragmentid=").append((String) feedParam.getExtra().get("fragment_id")));
        return new Pair<>(key, PoiHeaderTopVideosSharedViewModel.class);
    }

    /**
     * Same class as the header top videos, but the distinct prefix gives the top-videos page its
     * own key.
     */
    public static final Pair resolveTopVideosPage(SharedVmKeyResolver resolver, FeedParam feedParam) {
        String key = StringBuilderPool.release(StringBuilderPool.obtain().append("poi_top_videos_page:id=").append(feedParam.getPagePoiId())
                .append(":fragmentid=").append((String) feedParam.getExtra().get("fragment_id")));
        return new Pair<>(key, PoiHeaderTopVideosSharedViewModel.class);
    }

    /**
     * Returns null for a classId outside 0 to 7, so callers must handle a missing mapping.
     */
    @Override // X.EntranceHandler
    public final Pair<String, Class<? extends BaseDetailShareVM<?, ?, ?>>> getShareVmMapping(FeedParam feedParam) {
        switch (this.classId) {
            case 0:
                return resolveVideoList((SharedVmKeyResolver) this, feedParam);
            case 1:
                return resolveLimitedVideoList((SharedVmKeyResolver) this, feedParam);
            case 2:
                return resolveAmusementList((SharedVmKeyResolver) this, feedParam);
            case 3:
                return resolveAiSummary((SharedVmKeyResolver) this, feedParam);
            case 4:
                return resolvePostPage((SharedVmKeyResolver) this, feedParam);
            case 5:
                return resolveLimitedPostPage((SharedVmKeyResolver) this, feedParam);
            case 6:
                return resolveHeaderTopVideos((SharedVmKeyResolver) this, feedParam);
            case 7:
                return resolveTopVideosPage((SharedVmKeyResolver) this, feedParam);
            default:
                return null;
        }
    }
}
