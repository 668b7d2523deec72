package com.bytedance.android.live.iap.service;

/**
 * Stands for the live SDK's in-app purchase service, which callers look up by this type and use
 * through its payment bridge. No payment service runs here, so nothing is bound to it.
 */
public interface IapService {
}
