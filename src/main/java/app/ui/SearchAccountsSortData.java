/*
 * An immutable sort key for account search results. It holds the highlight start, content type,
 * MAF flag, follow status, group-chat flag and conversation update time. The constructor's
 * defaultMarker bit mask can replace three of the arguments with defaults before they are stored.
 * Equality and hashing cover all six stored fields.
 */
package app.ui;

public final class SearchAccountsSortData
{
    public final int highlightStartIdx;
    public final int contentType;
    public final boolean isMAF;
    public final int followStatus;
    public final boolean isGroupChat;
    public final long conversationUpdatedTime;

    /**
     * The parameter order differs from the field order: the follow status and update time come
     * before the two booleans. Callers must keep this order, because int, long and boolean
     * arguments of the wrong kind will not all be caught.
     */
    public SearchAccountsSortData(int highlightStartIdx, int contentType, int followStatus,
                                  long conversationUpdatedTime, boolean isMAF, boolean isGroupChat, int defaultMarker)
    {
        // Bit 8 forces UNKNOWN status, bit 16 forces isGroupChat false and bit 32 forces a time of
        // 0. Other bits are ignored. For example, a marker of 40 (8|32) stores UNKNOWN and 0 but
        // keeps the given isGroupChat.
        int followStatusFinal = (defaultMarker & 8) != 0 ? FollowStatus4.UNKNOWN.getStatus() : followStatus;
        boolean isGroupChatFinal = (defaultMarker & 16) != 0 ? false : isGroupChat;
        long conversationUpdatedTimeFinal = (defaultMarker & 32) != 0 ? 0L : conversationUpdatedTime;
        
        this.highlightStartIdx = highlightStartIdx;
        this.contentType = contentType;
        this.isMAF = isMAF;
        this.followStatus = followStatusFinal;
        this.isGroupChat = isGroupChatFinal;
        this.conversationUpdatedTime = conversationUpdatedTimeFinal;
    }

    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof SearchAccountsSortData))
        {
            return false;
        }
        SearchAccountsSortData sortData = (SearchAccountsSortData) obj;

        // The comparison runs over the stored values, so two objects built from different
        // arguments are equal if the marker defaulted them to the same values.
        if (this.highlightStartIdx != sortData.highlightStartIdx) return false;
        if (this.contentType != sortData.contentType) return false;
        if (this.isMAF != sortData.isMAF) return false;
        if (this.followStatus != sortData.followStatus) return false;
        if (this.isGroupChat != sortData.isGroupChat) return false;
        if (this.conversationUpdatedTime != sortData.conversationUpdatedTime) return false;
        
        return true;
    }

    public final int hashCode()
    {
        // Combines the fields in declaration order with multiplier 31. The booleans and the long
        // go through ViewUtils5 helpers, so equal objects hash alike.
        int result = this.highlightStartIdx;
        result = (result * 31) + this.contentType;
        result = (result * 31) + ViewUtils5.hashBoolean(this.isMAF);
        result = (result * 31) + this.followStatus;
        result = (result * 31) + ViewUtils5.hashBoolean(this.isGroupChat);
        result = (result * 31) + ViewUtils5.hashLong(this.conversationUpdatedTime);
        return result;
    }

    public final String toString()
    {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The text form starts with IMSearchAccountsSortData, not the class's own name.
        sb.append("IMSearchAccountsSortData(highlightStartIdx=");
        sb.append(this.highlightStartIdx);
        sb.append(", contentType=");
        sb.append(this.contentType);
        sb.append(", isMAF=");
        sb.append(this.isMAF);
        sb.append(", followStatus=");
        sb.append(this.followStatus);
        sb.append(", isGroupChat=");
        sb.append(this.isGroupChat);
        sb.append(", conversationUpdatedTime=");
        sb.append(this.conversationUpdatedTime);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
