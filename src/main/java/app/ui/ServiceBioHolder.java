/*
 * Keeps a preview repository and a value from LazyFactory.lazy whose initializer builds a preview
 * loader over that repository.
 */
package app.ui;

public final class ServiceBioHolder {
    public final LazyValue loaderLazy;
    public final ServicePlusPreviewRepository repository;

    public ServiceBioHolder(ServicePlusPreviewRepository repository2) {
        this.repository = repository2;
        this.loaderLazy = LazyFactory.lazy(new ServiceBioHolderLambda(this));
    }
}
