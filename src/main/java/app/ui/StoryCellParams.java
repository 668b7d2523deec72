/*
 * Holds the entry source, the optional avatar business data and an access string for a story cell.
 */
package app.ui;

public final class StoryCellParams implements BadgeMarker {
    public final InboxEntryType source;
    public final StoryAvatarBizData bizData;
    public final AccessString accessString;

    public StoryCellParams(InboxEntryType source, StoryAvatarBizData bizData, int flags) {
        // Bizdata becomes null when flags has the bit for 2 set, and the access string is always
        // null on this path. For example, flags 3 drops bizData and flags 1 keeps it.
        this(source, (flags & 2) != 0 ? null : bizData, null);
    }

    public StoryCellParams(InboxEntryType source, StoryAvatarBizData bizData, AccessString accessString) {
        this.source = source;
        this.bizData = bizData;
        this.accessString = accessString;
    }
}
