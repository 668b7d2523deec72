package com.bytedance.android.live.base.model.feed;

/**
 * Stands for the live SDK's extra data of a live feed page (a stub: the SDK is not served), as its
 * item binders are handed it.
 */
public class FeedExtra {
}
