/*
 * Resolves a view model on request: getValue asks a SharedViewModelProvider built from the owner's
 * default factory for the model class tied to the owner's lifecycle, then marks the delegate
 * initialized.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SharedViewModelProvider;
import androidx.lifecycle.ViewModel;

public final class SharedViewModelDelegate<VM extends ViewModel> implements DeferredValue<VM> {
    public final DeferredValue<OwnerHolder> ownerProvider;
    public final AssemType<VM> modelClass;
    public boolean initialized;

    public SharedViewModelDelegate(DeferredValue ownerProvider, KClassRef modelClass) {
        this.ownerProvider = ownerProvider;
        this.modelClass = (AssemType<VM>) (AssemType) modelClass;
    }

    @Override
    public VM getValue() {
        // No result is cached here; each getValue builds a new provider, looks the owner up twice
        // and asks again.
        SharedViewModelProvider provider = new SharedViewModelProvider(
                this.ownerProvider.getValue().getDefaultViewModelProviderFactory()
        );
        Lifecycle lifecycle = this.ownerProvider.getValue().getLifecycle();
        Class<VM> clazz = ClassResolver.resolve(this.modelClass);
        VM result = provider.get(lifecycle, clazz);
        // Set only after provider.get returns, so a lookup that throws leaves isInitialized false.
        this.initialized = true;
        return result;
    }

    @Override
    public boolean isInitialized() {
        return this.initialized;
    }
}
