/*
 * Zero-argument lambda that builds a new RecallMsgUseCase on each invoke, passing the enclosing
 * component's session first and its sdkContext second.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoreFactory2 extends LambdaBase implements Function0 {
    public final SendMessageComponent this$0;

    public StoreFactory2(SendMessageComponent sendMessageComponent) {
        super(0);
        this.this$0 = sendMessageComponent;
    }

    @Override
    public final Object invoke() {
        SendMessageComponent sendMessageComponent = this.this$0;
        return new RecallMsgUseCase(sendMessageComponent.session, sendMessageComponent.sdkContext);
    }
}
