/*
 * Zero-argument lambda that builds a new BatchReadMarker on each invoke, passing the enclosing
 * component's sdkContext first and its session second.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SessionFactory3 extends LambdaBase implements Function0 {
    public final SendMessageComponent this$0;

    public SessionFactory3(SendMessageComponent sendMessageComponent) {
        super(0);
        this.this$0 = sendMessageComponent;
    }

    @Override
    public final Object invoke() {
        SendMessageComponent sendMessageComponent = this.this$0;
        return new BatchReadMarker(sendMessageComponent.sdkContext, sendMessageComponent.session);
    }
}
