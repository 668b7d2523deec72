/*
 * Lets the live DI provider act as a ViewModelStoreOwner, so view models are scoped to the store
 * the provider holds.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.service.SeaLiveDiProvider;

/**
 * Exposes the {@link ViewModelStore} held by the live DI provider.
 */
public final class SeaLiveViewModelStoreOwner implements ViewModelStoreOwner {
    public final SeaLiveDiProvider provider;

    public SeaLiveViewModelStoreOwner(SeaLiveDiProvider provider) {
        this.provider = provider;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        // Reads the provider's lazy holder on each call instead of caching the store here.
        return (ViewModelStore) this.provider.viewModelStoreLazy.getValue();
    }
}
