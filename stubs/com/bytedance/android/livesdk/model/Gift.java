// Stands for the live SDK's Gift model, which Gson fills from the gift list: a gift known by its
// id and price in diamonds, with its texts and skins.
package com.bytedance.android.livesdk.model;

public class Gift {
    public long id;
    /** What the gift costs, in diamonds. */
    public int diamondCount;

    public long getId() {
        return id;
    }

    /** A text shown with the gift. */
    public static class GiftText {
    }

    /** A skin that the gift can wear. */
    public static class GiftSkin {
    }

    /** Which gift texts go with a skin. */
    public static class GiftSkinToGiftTextsInfo {
    }
}
