/*
 * On invoke, calls ownerProvider, casts its result to LifecycleOwner and passes it to
 * scope.create, so the owner is not fetched before then; a result of another type throws
 * ClassCastException.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ScopedViewModelProvider extends LambdaBase implements Function0 {

    public final Function0 ownerProvider;
    public final ViewModelHolderFactory scope;

    public ScopedViewModelProvider(ViewModelHolderFactory viewModelScope, Function0 ownerProvider) {
        super(0);

        scope = viewModelScope;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return scope.create((LifecycleOwner) ownerProvider.invoke());
    }
}
