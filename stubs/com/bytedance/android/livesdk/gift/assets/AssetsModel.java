package com.bytedance.android.livesdk.gift.assets;

/**
 * Stands for the live SDK's gift assets (a stub: the maker's live SDK is not served): the
 * resources that a gift's animation plays, as the gift player is shown them.
 */
public class AssetsModel {
}
