// Stands for the live SDK's gift manager (a stub: the maker's live SDK is not served): the one
// holder of the room's gift list, which the gift panel and the gift messages look gifts up in.
// No gift list is loaded here, so it holds no gifts and no free gift can be sent.
package com.bytedance.android.livesdk.gift.base.platform.core.manager;

import com.bytedance.android.livesdk.model.Gift;

import java.util.ArrayList;
import java.util.List;

public class GiftManager {
    private static final GiftManager INSTANCE = new GiftManager();

    private final List<Gift> gifts = new ArrayList<>();
    private final List<Gift> pollGifts = new ArrayList<>();

    public static GiftManager inst() {
        return INSTANCE;
    }

    /** The gift of the list with this id, or null. */
    public Gift findGiftById(long id) {
        for (Gift gift : gifts) {
            if (gift.getId() == id) {
                return gift;
            }
        }
        return null;
    }

    /** The gifts that vote in a poll. */
    public List<Gift> getPollGifts() {
        return pollGifts;
    }

    public boolean isPollGift(long id) {
        for (Gift gift : pollGifts) {
            if (gift.getId() == id) {
                return true;
            }
        }
        return false;
    }

    /** Whether the viewer may send a gift without paying: never, nothing being paid here. */
    public boolean canSendGiftFree() {
        return false;
    }
}
