// Stands for the live SDK's RoomSticker model, which Gson fills: a sticker placed in a live room,
// with the state of its review (0, 2 and 5 let the host edit it).
package com.bytedance.android.livesdk.model;

public class RoomSticker {
    public int reviewStatus;
}
