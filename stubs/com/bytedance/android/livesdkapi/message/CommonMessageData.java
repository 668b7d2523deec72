// Stands for the live SDK's common message header: what every live message carries beside its
// body (its id and room, when it was made, how the public screen shows, folds and ranks it).
package com.bytedance.android.livesdkapi.message;

public class CommonMessageData {
    public long messageId;
    public long roomId;
    public long createTime;
    public boolean showMsg;
    public String describe;
    public String logId;
    public long foldType;
    public Long anchorFoldType;
    public long priorityScore;
    public long anchorPriorityScore;
}
