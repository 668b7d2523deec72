package com.bytedance.android.livesdk.comp.api.subscription;

/**
 * Stands for the live SDK's subscription service (a stub: the SDK is not served), which callers
 * look up by its class in the service locator.
 */
public interface ISubscribeService {
}
