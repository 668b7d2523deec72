package com.bytedance.android.livesdk.chatroom.api;

import com.bytedance.android.live.base.model.user.User;

/**
 * Stands for the live SDK's comment on a creator's space post: who wrote it, its text and kind,
 * its likes (and whether the viewer and the anchor liked it), and whether the anchor answered.
 */
public class SpaceCommentItem {
    public long commentId;
    public long postId;
    public User userInfo;
    public String text;
    public int commentType;
    public long likeCount;
    public boolean userLiked;
    public boolean anchorLiked;
    public boolean anchorCommented;
    public long createTimeSec;
}
