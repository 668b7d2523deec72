/*
 * Maps a user to a sort rank from 0 to 4. Checks run in a fixed order and the first match wins.
 */
package app.ui;

public final class SearchSortPriority
{
    public static final int topRank = 0;

    public static int getSortPriority(int followStatus, boolean isTop, boolean isContact)
    {
        if (followStatus == FollowStatus4.FOLLOW_EACH_OTHER.getStatus())
        {
            return 0;
        }
        // A user who is both a contact and followed gets 1, because the contact check comes first.
        if (isContact)
        {
            return 1;
        }
        if (followStatus == FollowStatus4.FOLLOWING.getStatus())
        {
            return 2;
        }
        if (isTop)
        {
            return 3;
        }
        return 4;
    }
}
