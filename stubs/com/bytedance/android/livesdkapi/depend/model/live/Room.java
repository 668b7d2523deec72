package com.bytedance.android.livesdkapi.depend.model.live;

import com.bytedance.android.live.base.model.user.User;

import java.util.List;

/** Stands for the maker's live SDK room model: a live room's ids, owner, title and modes. */
public class Room {
    private long id;
    private String idStr;
    private User owner;
    private long ownerUserId;
    private String title;
    private long userCount;
    private boolean official;
    public int liveRoomMode;
    public boolean hasCommerceGoods;
    public long multiStreamScene;
    public String roomCreateAbParam;
    public long maxPreviewTime;
    public String rtcAppId;
    public List<String> allEmojiList;
    public List<String> emojiList;

    /** Whether room stands for a real room (it has an id). */
    public static boolean isValid(Room room) {
        return room != null && room.id > 0;
    }

    public long getId() {
        return id;
    }

    public String getIdStr() {
        return idStr != null ? idStr : String.valueOf(id);
    }

    public User getOwner() {
        return owner;
    }

    public long getOwnerUserId() {
        return owner != null ? owner.getId() : ownerUserId;
    }

    public String getTitle() {
        return title;
    }

    public long getUserCount() {
        return userCount;
    }

    public boolean isOfficial() {
        return official;
    }
}
