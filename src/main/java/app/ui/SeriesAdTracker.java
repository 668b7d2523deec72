/*
 * Tracks ads shown in a series feed and reports each one as a "mini_drama_ad_show" event with
 * position data. onAwemeShown runs once per shown item. For a non-ad item it increments the gap
 * since the last reported ad and, once per distinct id, a streak of non-ad items. For an ad it
 * looks up or creates that ad's session position, reports it, and zeroes the gap. reset clears the
 * series context fields and sets enterFrom back to a fixed value, but leaves every counter and map
 * as it is.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.service.MiniDramaETInjectService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SeriesAdTracker {
    /**
     * Items shown since the last ad was reported, repeats included; zeroed after each ad event.
     */
    public int adGap;
    public String entranceEnterFrom;
    public String enterFrom;
    public String seriesCategory;
    public String collectionId = null;
    public String seriesState = null;
    public String seriesEnterEntrance = null;
    public String sourceGroupId = null;
    public String sourceVideoId = null;
    public String sourceAuthorId = null;
    public String sourceVideoType = null;
    public boolean isFirstShow = true;
    public final List<String> shownAwemeIds = new ArrayList<>();
    public final HashMap<String, MiniDramaAdShowStruct> adStateByAid = new HashMap<>();
    /**
     * Distinct non-ad items since the last new ad; a reshown ad does not reset it.
     */
    public int nonAdStreak = 0;
    public int sessionStartPos = 0;
    /**
     * Starts at -1 so the first new ad gets index 0.
     */
    public int sessionAdIndex = -1;
    public boolean isFirstAd = true;

    public static void reset(SeriesAdTracker seriesAdTracker) {
        seriesAdTracker.enterFrom = "homepage_series";
        seriesAdTracker.collectionId = null;
        seriesAdTracker.seriesState = null;
        seriesAdTracker.seriesEnterEntrance = null;
        seriesAdTracker.sourceGroupId = null;
        seriesAdTracker.sourceVideoId = null;
        seriesAdTracker.sourceAuthorId = null;
        seriesAdTracker.sourceVideoType = null;
        seriesAdTracker.seriesCategory = null;
    }

    public final void onAwemeShown(Aweme aweme) {
        if (aweme.isAd()) {
            MiniDramaAdShowStruct miniDramaAdShowStruct = this.adStateByAid.get(aweme.getAid());
            boolean z = miniDramaAdShowStruct != null;
            int i = miniDramaAdShowStruct != null ? miniDramaAdShowStruct.adGap : 0;
            int i2 = miniDramaAdShowStruct != null ? miniDramaAdShowStruct.adIndex : 0;
            // Only a first-time ad gets new session data. The very first ad records the streak as
            // sessionStartPos and gets gap -1; later ones take the streak as gap. For example, 3
            // videos then ad A give start 3, gap -1, index 0. Two more videos then ad B give gap
            // 2, index 1. Seeing A again reports the stored -1 and 0 as a reshow.
            if (miniDramaAdShowStruct == null) {
                if (this.isFirstAd) {
                    this.sessionStartPos = this.nonAdStreak;
                    this.isFirstAd = false;
                    i = -1;
                } else {
                    i = this.nonAdStreak;
                }
                int i3 = this.sessionAdIndex + 1;
                this.sessionAdIndex = i3;
                i2 = i3;
                this.adStateByAid.put(aweme.getAid(), new MiniDramaAdShowStruct(i, i3));
                this.nonAdStreak = 0;
            }
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            paramsBuilder.putString("enter_from", this.enterFrom);
            paramsBuilder.putInt(this.isFirstShow ? 1 : 0, "is_first_show");
            paramsBuilder.putInt(this.adGap, "ad_gap");
            paramsBuilder.putString("group_id", aweme.getAid());
            paramsBuilder.putString("collection_id", this.collectionId);
            paramsBuilder.putString("series_state", this.seriesState);
            paramsBuilder.putString("series_enter_entrance", this.seriesEnterEntrance);
            paramsBuilder.putString("source_group_id", this.sourceGroupId);
            paramsBuilder.putString("source_video_id", this.sourceVideoId);
            paramsBuilder.putString("source_author_id", this.sourceAuthorId);
            paramsBuilder.putString("source_video_type", this.sourceVideoType);
            paramsBuilder.putString("series_category", this.seriesCategory);
            paramsBuilder.putString("entrance_enter_from", this.entranceEnterFrom);
            paramsBuilder.putInt(this.sessionStartPos, "session_start_pos");
            paramsBuilder.putInt(i, "session_ad_gap");
            paramsBuilder.putInt(i2, "session_ad_index");
            paramsBuilder.putInt(z ? 1 : 0, "session_is_reshow");
            MiniDramaETInjectService service = MiniDramaServiceLocator2.getService();
            if (service != null) {
                service.onEventV3("mini_drama_ad_show", paramsBuilder.params);
            }
            this.adGap = 0;
            this.isFirstShow = false;
            return;
        }
        this.adGap++;
        // A repeated non-ad id still counts toward adGap but not toward nonAdStreak.
        if (this.shownAwemeIds.contains(aweme.getAid())) {
            return;
        }
        this.shownAwemeIds.add(aweme.getAid());
        this.nonAdStreak++;
    }

    public final void initEntranceEnterFrom(String str) {
        String str2 = this.entranceEnterFrom;
        // Only fills an empty value, so the first non-empty entrance is kept for later calls.
        if (str2 == null || str2.length() == 0) {
            this.entranceEnterFrom = str;
        }
    }
}
