/*
 * Builds a table from CommentListStatus ordinals to case numbers 1 through 8 for a switch on plain
 * ints. POST_MODE_FULL_PAGE_LOAD_COMPLETE is not listed and stays 0, so here LOADING maps to 2
 * where StatusSwitchMapA gives 3, and the two tables are not interchangeable.
 */
package app.ui;

public final class StatusSwitchMapB {
    public static final int[] $SwitchMap$app$ui$CommentListStatus;

    static {
        // Sizing from values().length gives every ordinal a slot, and unset slots stay 0.
        int[] arr = new int[CommentListStatus.values().length];
        // A separate try per entry lets a constant missing at run time be skipped through
        // NoSuchFieldError without losing the rest.
        try {
            arr[CommentListStatus.DEFAULT.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            arr[CommentListStatus.LOADING.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            arr[CommentListStatus.COMMENT_EMPTY.ordinal()] = 3;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            arr[CommentListStatus.COMMENT_DISLIKE.ordinal()] = 4;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            arr[CommentListStatus.COMMENT_CLOSE.ordinal()] = 5;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            arr[CommentListStatus.REFRESH_ERR.ordinal()] = 6;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            arr[CommentListStatus.LOAD_MORE_ERR.ordinal()] = 7;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            arr[CommentListStatus.FILTER_STATUS.ordinal()] = 8;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$CommentListStatus = arr;
    }
}
