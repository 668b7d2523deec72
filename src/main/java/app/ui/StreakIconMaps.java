/*
 * Maps a streak level index to a raw bitmap resource id, with one light set and one gray set.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

/**
 * Streak等级图标资源映射表
 */

public final class StreakIconMaps {
    /**
     * Keys run from 0 to 4 and point to the resources named level_1 to level_5, so index 2 returns
     * the level_3 icon. A key outside 0 to 4 has no entry in the map.
     */
    public static final Map<Integer, Integer> streakLightIcons = MapUtilsKt.mapOfPairs(
            new Pair<>(0, Integer.valueOf(R.raw.icon_bitmap_streak_light_level_1)),
            new Pair<>(1, Integer.valueOf(R.raw.icon_bitmap_streak_light_level_2)),
            new Pair<>(2, Integer.valueOf(R.raw.icon_bitmap_streak_light_level_3)),
            new Pair<>(3, Integer.valueOf(R.raw.icon_bitmap_streak_light_level_4)),
            new Pair<>(4, Integer.valueOf(R.raw.icon_bitmap_streak_light_level_5))
    );
    /**
     * Uses the same 0 to 4 keys as the light map, so one index selects a matching light and gray
     * icon. Index 0 selects the gray level_1 resource, and index 4 selects gray level_5.
     */
    public static final Map<Integer, Integer> streakGrayIcons = MapUtilsKt.mapOfPairs(
            new Pair<>(0, Integer.valueOf(R.raw.icon_bitmap_streak_gray_level_1)),
            new Pair<>(1, Integer.valueOf(R.raw.icon_bitmap_streak_gray_level_2)),
            new Pair<>(2, Integer.valueOf(R.raw.icon_bitmap_streak_gray_level_3)),
            new Pair<>(3, Integer.valueOf(R.raw.icon_bitmap_streak_gray_level_4)),
            new Pair<>(4, Integer.valueOf(R.raw.icon_bitmap_streak_gray_level_5))
    );
}
