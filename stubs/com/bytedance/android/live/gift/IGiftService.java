package com.bytedance.android.live.gift;

/**
 * Stands for the live SDK's gift service (a stub: the maker's live SDK is not served), as the app
 * finds it in its service registry.
 */
public interface IGiftService {
    /** Shows a gift under the icon of one of its skins. */
    void switchGiftIconBySkinId(long giftId, long giftSkinId);

    /** The live scene that a recharge is made in. */
    String getRoomStatus();

    /** Whether the pay-per-click prompt is to be shown. */
    boolean shouldShowCPCMessageFromService();
}
