/*
 * Callback for a subscription attempt: onSubscribed receives the response, onFail takes nothing.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.SubscribeResponse;

public interface SubscribeCallback {
    void onFail();

    void onSubscribed(SubscribeResponse subscribeResponse);
}
