// Stands for the live SDK's SpacePoll: the poll of a post in the room's space, and whether it has
// ended (its options and votes wait for the option and vote models).
package com.bytedance.android.livesdk.chatroom.api;

public class SpacePoll {
    public boolean isEnd;
}
