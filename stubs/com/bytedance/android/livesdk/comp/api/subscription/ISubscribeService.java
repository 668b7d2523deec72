package com.bytedance.android.livesdk.comp.api.subscription;

/**
 * Stands for the live SDK's subscription service (a stub: the SDK is not served), which callers
 * look up by its class in the service locator. getSubscriptionStatusMethod gives the bridge method
 * that reports the viewer's subscription status; its one caller uses it only for its effect.
 */
public interface ISubscribeService {
    Object getSubscriptionStatusMethod();
}
