/*
 * Checker used by SendMessageFrequencyLimiter: it takes a uid string and returns the account
 * service's isBlocked answer for it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SendFrequencyCheck extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        return ServiceLocator15.instance.getAccountService2().isBlocked(it);
    }

    public SendFrequencyCheck() {
        super(1);
    }
}
