/*
 * Initializer for ServiceBioHolder's loader: each call creates a new ServicePlusPreviewLoader over
 * the holder's repository as read at call time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceBioHolderLambda extends LambdaBase implements Function0 {
    public final ServiceBioHolder holder;

    public ServiceBioHolderLambda(ServiceBioHolder serviceBioHolder) {
        super(0);
        this.holder = serviceBioHolder;
    }

    @Override
    public final Object invoke() {
        return new ServicePlusPreviewLoader(holder.repository);
    }
}
