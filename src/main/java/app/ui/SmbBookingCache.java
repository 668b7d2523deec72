/*
 * Holds one shared LRU cache of booking response data, keyed by String and created with a capacity
 * argument of 5.
 */
package app.ui;

import webcast.api.smb.SMBBookingEventResponse;

public final class SmbBookingCache {
    public static final SmbBookingCache INSTANCE = new SmbBookingCache();
    public static final LruCache7<String, SMBBookingEventResponse.ResponseData> cache = new LruCache7<>(5);
}
