/*
 * Takes a snapshot of the video playing in a search fragment and reports it through
 * SearchSignalHelper as a SearchIntermediateAwemeInfo. It walks from the fragment's Taco to its
 * player delegate, the current item and the item's player handle. Two handle types are supported,
 * and it returns silently at any missing step or when nothing is playing. Play time, played
 * duration, survey times, keyword, group id and video duration all come from the handle's
 * VideoDataProvider.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.search.pages.middlepage.core.repo.signal.SearchIntermediateAwemeInfo;
import com.ss.android.ugc.aweme.search.pages.result.autoplay.core.viewmodel.Taco;
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchFragment;

public final class SearchPlaybackReporter {

    public static void reportPlaybackSignal(SearchFragment fragment) {
        Taco taco = FragmentTacoRegistry.findTaco(fragment);
        PlayerDelegate playerDelegate;
        PlayableItem currentItem;
        if (taco != null && (playerDelegate = taco.playerDelegate) != null) {
            currentItem = playerDelegate.currentItem();
        } else {
            currentItem = null;
        }
        // instanceof is false for null, so a missing taco, delegate or current item also ends
        // here.
        if (!(currentItem instanceof CardLifecycleListener)) {
            return;
        }
        PlayerHandle holder = ((CardLifecycleListener) currentItem).getPlayerHandle();
        if (holder == null) {
            return;
        }
        boolean isPlaying;
        VideoDataProvider dataProvider;
        if (holder instanceof VideoPlayer) {
            VideoPlayer videoPlayer = (VideoPlayer) holder;
            isPlaying = videoPlayer.isPlaying();
            dataProvider = videoPlayer.getDataProvider();
        } else if (holder instanceof SearchVideoHolder2) {
            SearchVideoHolder2 videoHolder = (SearchVideoHolder2) holder;
            SearchPlayerCore core = videoHolder.getCore();
            // A SearchVideoHolder2 without a core counts as not playing.
            isPlaying = core != null && core.isPlaying();
            dataProvider = videoHolder.getDataProvider();
        } else {
            return;
        }
        if (!isPlaying || dataProvider == null) {
            return;
        }
        PlayShareInfo info = dataProvider.getPlayShareInfo();
        long playTime;
        // The share info's play time is used only when it is above -1. Otherwise the provider's
        // own play time is used, and if that is also -1 or less nothing is reported.
        if (info == null || (playTime = info.playTimeMs) <= -1L) {
            playTime = dataProvider.playTimeMs;
        }
        if (playTime > -1L) {
            long currentTimeMillis = System.currentTimeMillis();
            // With a start time set, the time since playTime is added: stored 4000 ms, playTime
            // 10000, now 12500 gives 4000 + 2500 = 6500. With playStartTime at -1, the stored
            // duration is used as is.
            long playedDuration = dataProvider.playStartTime != -1L
                    ? dataProvider.playedDuration + (currentTimeMillis - playTime)
                    : dataProvider.playedDuration;
            long surveyBaseMs = SurveyTimeStore.baseMs;
            // Survey time is the stored offset plus the played duration computed above, so offset
            // 1000 with 6500 played gives 7500.
            long surveyTime = SurveyTimeStore.offsetMs + playedDuration;
            SearchParams eventBridge = dataProvider.eventBridge;
            String searchKeyword;
            // A null or empty search keyword falls back to the play scene.
            if (TextUtils.isEmpty(eventBridge != null ? eventBridge.keyword : null)) {
                searchKeyword = dataProvider.playScene;
            } else {
                SearchParams currentBridge = dataProvider.eventBridge;
                String keyword = currentBridge != null ? currentBridge.keyword : null;
                searchKeyword = keyword != null ? keyword : "";
            }
            // Group id and duration fall back to "" and 0 when the Aweme, its group id or its
            // video is missing.
            String groupId = "";
            Aweme aweme = dataProvider.aweme;
            if (aweme != null) {
                String awemeGroupId = aweme.getGroupId();
                if (awemeGroupId != null) {
                    groupId = awemeGroupId;
                }
            }
            int duration = 0;
            Aweme videoAweme = dataProvider.aweme;
            if (videoAweme != null) {
                Video video = videoAweme.getVideo();
                if (video != null) {
                    duration = video.getDuration();
                }
            }
            // The fragment serves as the lifecycle owner for the task that records the info.
            SearchSignalHelper.addAwemeInfo(new SearchIntermediateAwemeInfo(groupId, searchKeyword, playTime, surveyBaseMs, surveyTime, Integer.valueOf(duration)), fragment);
        }
    }
}
