package com.bytedance.android.livesdk.rank.list.model;

/**
 * Stands for the live SDK's rank list answer: the models of one rank list (a ranked user, the
 * rank view, the tiles and the history entrance). The build's callers only hand these models on,
 * so they hold nothing yet.
 */
public class RankListV2Response {
    /** One ranked entry. */
    public static class RankInfo {
    }

    /** The rank list's view of the signed-in user. */
    public static class RankView {
    }

    /** The extra values of a rank tile. */
    public static class TileExtra {
    }

    /** The extra values of the tile that shows the gap to the next rank. */
    public static class GapTileExtra {
    }

    /** The entrance to the past rank lists. */
    public static class HistoryEntrance {
    }
}
