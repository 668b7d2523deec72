/*
 * Zero-argument factory returning a new SocialInboxChatListBridge on every invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SocialInboxChatListBridgeFactory extends LambdaBase implements Function0 {
    public SocialInboxChatListBridgeFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SocialInboxChatListBridge();
    }
}
