/*
 * Gets the IMSmartReplyFeedbackAPI from ServiceLocator15's factory, which must be an
 * ApiServiceFactoryImpl or the cast throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.impl.smartreply.api.IMSmartReplyFeedbackAPI;

public final class SmartReplyFeedbackHolder {
    public static final SmartReplyFeedbackHolder INSTANCE = new SmartReplyFeedbackHolder();

    public static IMSmartReplyFeedbackAPI getFeedbackApi() {
        return ((ApiServiceFactoryImpl) ServiceLocator15.instance.getFactory()).getApi(IMSmartReplyFeedbackAPI.class);
    }
}
