// Stands for the live SDK's linked player model, which Gson fills from the link list of a room;
// the build's callers only hand it on.
package com.bytedance.android.livesdk.chatroom.model.interact;

public class LinkPlayerInfo {
}
