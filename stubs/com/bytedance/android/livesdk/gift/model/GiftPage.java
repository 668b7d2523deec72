package com.bytedance.android.livesdk.gift.model;

/**
 * Stands for the live SDK's gift panel page (a stub: the SDK is not served): one page of gifts in
 * the gift panel.
 */
public class GiftPage {
}
