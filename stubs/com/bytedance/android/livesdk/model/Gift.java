// Stands for the live SDK's Gift model, which Gson fills from the gift list: a gift known by its
// id and price in diamonds, with its texts and skins.
package com.bytedance.android.livesdk.model;

import app.ui.LinkBase;

import com.bytedance.android.live.base.model.ImageModel;

public class Gift extends LinkBase {
    public long id;
    public String name;
    /** The gift's description. */
    public String describe;
    public ImageModel image;
    /** The logo drawn at the gift's left. */
    public ImageModel leftLogo;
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
