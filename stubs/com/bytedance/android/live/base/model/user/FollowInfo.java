package com.bytedance.android.live.base.model.user;

/** Stands for the live SDK's follow info of a user: the viewer's follow status toward them. */
public class FollowInfo {
    private long followStatus;

    public long getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(long followStatus) {
        this.followStatus = followStatus;
    }
}
