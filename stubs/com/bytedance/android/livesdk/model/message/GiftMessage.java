package com.bytedance.android.livesdk.model.message;

import com.bytedance.android.livesdk.model.Gift;

/**
 * Stands for the live SDK's gift message (a stub: the SDK is not served): a gift sent in a live
 * room, with how many times in a row it was sent.
 */
public class GiftMessage {
    public Gift mGift;
    public int comboCount;
}
