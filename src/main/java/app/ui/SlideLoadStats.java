/*
 * Collects per-slide image load info and black-screen indices for one aweme. reportPlayEnd sends a
 * search_image_play_end event with counts and flags, only in variant one, and at most once per
 * instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SlideLoadStats {
    public Aweme aweme;
    /**
     * A null value makes the report look up the entry for index 0.
     */
    public Integer currentIndex;
    /**
     * Zero-based, so it is reported as slides_cnt maxIndex + 1.
     */
    public int maxIndex;
    public final Map<Integer, SearchImageLoadInfo> imageInfos = new LinkedHashMap<>();
    /**
     * Only the keys are used, for the count and the joined index list.
     */
    public final Map<Integer, Boolean> blackScreenMap = new LinkedHashMap<>();
    public boolean reported;

    public SlideLoadStats() {
    }

    public final void reportPlayEnd() {
        if (!SettingGroup896.isVariantOne()) {
            return;
        }
        if (this.reported) {
            return;
        }

        int loadedCnt = 0;
        for (SearchImageLoadInfo info : this.imageInfos.values()) {
            // The counter wraps negative after Integer.MAX_VALUE, and that case raises through
            // throwCountOverflow.
            if (info.isLoaded && ++loadedCnt < 0) {
                ListUtils16.throwCountOverflow();
                throw null;
            }
        }

        int preloadCnt = 0;
        for (SearchImageLoadInfo info : this.imageInfos.values()) {
            if (info.isDownShift && ++preloadCnt < 0) {
                ListUtils16.throwCountOverflow();
                throw null;
            }
        }

        SearchImageLoadInfo value = this.imageInfos.get(this.currentIndex != null ? this.currentIndex : 0);
        int blackScreenCnt = this.blackScreenMap.size();
        // Keys are joined in insertion order. Keys 2 and 5 give "2,5", and an empty map gives "".
        String blackScreenIndexList = this.blackScreenMap.isEmpty() ? ""
                : IterableJoiner.joinToString(this.blackScreenMap.keySet(), ",", null, null, null, 62);

        ParamsBuilder builder = new ParamsBuilder();
        Aweme currentAweme = this.aweme;
        builder.putSanitized("group_id", currentAweme != null ? currentAweme.getAid() : null);
        builder.putSanitized("enter_from", "general_search");
        builder.putInt(loadedCnt, "loaded_image_cnt");
        currentAweme = this.aweme;
        builder.putInt(currentAweme != null ? AdTrafficHelper.getImageCount(currentAweme) : 0, "image_cnt");
        // Both flags come from the current slide's entry and are 0 when it is missing.
        builder.putInt(value != null && value.isDownShift ? 1 : 0, "first_image_preload");
        builder.putInt(value != null && value.isLoaded ? 1 : 0, "first_image_loaded");
        builder.putInt(preloadCnt, "preload_image_cnt");
        builder.putInt(blackScreenCnt, "black_screen_cnt");
        builder.putSanitized("black_screen_idx_list", blackScreenIndexList);
        builder.putInt(this.maxIndex + 1, "slides_cnt");
        EventTracker43.trackEventAll("search_image_play_end", builder.params);
        // Set only after tracking, so an exception earlier leaves it false and a later call
        // reports again.
        this.reported = true;
    }
}
