package com.bytedance.android.live.base.model.user;

/** Stands for the maker's live SDK user model: a user's ids, names and follow state. */
public class User {
    private long id;
    private String idStr;
    private String secUid;
    private String nickName;
    private String username;
    public Boolean isFollowing;
    private boolean anchorHasSubQualification;
    private long liveRoomId;
    private final FollowInfo followInfo = new FollowInfo();

    public long getId() {
        return id;
    }

    public String getIdStr() {
        return idStr != null ? idStr : String.valueOf(id);
    }

    public String getSecUid() {
        return secUid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUsername() {
        return username;
    }

    public Boolean isFollowing() {
        return isFollowing;
    }

    public boolean isAnchorHasSubQualification() {
        return anchorHasSubQualification;
    }

    public long getLiveRoomId() {
        return liveRoomId;
    }

    public FollowInfo getFollowInfo() {
        return followInfo;
    }
}
