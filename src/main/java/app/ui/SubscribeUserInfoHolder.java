/*
 * Declares a WritableValueHolder typed to SubscribeUserInfoResponse, adding nothing of its own.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeUserInfoResponse;

public final class SubscribeUserInfoHolder extends WritableValueHolder<SubscribeUserInfoResponse> {
}
