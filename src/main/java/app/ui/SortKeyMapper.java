/*
 * Maps a comment sort type to the key string used for it.
 */
package app.ui;

public final class SortKeyMapper {
    public static final String sortKeyOf(CommentSortType sortType) {
        // A null type, or any constant besides the three listed, returns "hot"; TIME_SORT returns
        // "time".
        if (sortType != null) {
            switch (sortType) {
                case TIME_SORT:
                    return "time";
                case CREATOR_SORT:
                    return "creator";
                case MEDIA_SORT:
                    return "media";
                default:
                    break;
            }
        }
        return "hot";
    }
}
