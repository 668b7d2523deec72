// Stands for the live SDK's feed item model, which Gson fills from a live feed: one entry of the
// feed.
package com.bytedance.android.livesdk.model;

public class FeedItem {
}
