/*
 * Uses the fragment itself as its view model store owner, so view models fetched through it are
 * scoped to that fragment alone.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class SelfViewModelOwnerResolver implements ViewModelOwnerResolver {

    public static final SelfViewModelOwnerResolver INSTANCE = new SelfViewModelOwnerResolver();

    @Override
    public ViewModelStoreOwner getStoreOwner(final Fragment fragment) {

        // No lookup is done, so the store owner is exactly the fragment passed in.
        return fragment;
    }

    @Override
    public HasDefaultViewModelProviderFactory getFactoryOwner(final Fragment fragment) {

        throw null;
    }

}
