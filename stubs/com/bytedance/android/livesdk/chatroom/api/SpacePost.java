// Stands for the live SDK's SpacePost: a post of the room's space, which the space-post setting
// pages hand on as it is.
package com.bytedance.android.livesdk.chatroom.api;

public class SpacePost {
    public long postId;
}
