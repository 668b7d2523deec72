/*
 * Builds a table from CommentListStatus ordinals to case numbers 1 through 9, so a switch on the
 * enum can branch on plain ints; any constant not listed keeps 0, which matches no case.
 */
package app.ui;

public final class StatusSwitchMapA {
    public static final int[] $SwitchMap$app$ui$CommentListStatus;

    static {
        // The array is sized from values().length, so every ordinal indexes inside it.
        int[] arr = new int[CommentListStatus.values().length];
        // Each entry sits in its own try, so a constant that is missing at run time raises
        // NoSuchFieldError and is skipped while the remaining entries are still filled.
        try {
            arr[CommentListStatus.DEFAULT.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            arr[CommentListStatus.POST_MODE_FULL_PAGE_LOAD_COMPLETE.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            arr[CommentListStatus.LOADING.ordinal()] = 3;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            arr[CommentListStatus.COMMENT_EMPTY.ordinal()] = 4;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            arr[CommentListStatus.COMMENT_DISLIKE.ordinal()] = 5;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            arr[CommentListStatus.COMMENT_CLOSE.ordinal()] = 6;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            arr[CommentListStatus.REFRESH_ERR.ordinal()] = 7;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            arr[CommentListStatus.LOAD_MORE_ERR.ordinal()] = 8;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        try {
            arr[CommentListStatus.FILTER_STATUS.ordinal()] = 9;
        } catch (java.lang.NoSuchFieldError ignored) {
        }
        // The table is published only after all entries are written, inside the static
        // initialiser.
        $SwitchMap$app$ui$CommentListStatus = arr;
    }
}
