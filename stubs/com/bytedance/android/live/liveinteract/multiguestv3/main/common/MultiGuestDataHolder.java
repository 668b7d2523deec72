package com.bytedance.android.live.liveinteract.multiguestv3.main.common;

/**
 * Stands for the live SDK's multi-guest state of a room: how many guests are linked, whether the
 * link dropped, and the room's video state.
 */
public class MultiGuestDataHolder {
    public int linkedGuestNum;
    public boolean linkDisconnected;
    public boolean isVideoMemoryOn;
    public int videoStatus;
}
