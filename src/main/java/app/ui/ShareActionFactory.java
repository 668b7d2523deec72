/*
 * Zero-argument factory that returns a new IncentiveShareAction on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ShareActionFactory extends LambdaBase implements Function0 {
    public ShareActionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new IncentiveShareAction();
    }
}
