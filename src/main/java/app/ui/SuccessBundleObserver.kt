/*
 * Adapts a BundleSuccessHandler to a LiveData Observer that passes each value to handleSuccess.
 * Equality and hash come from the bound handleSuccess reference, so observers wrapping the same
 * handler compare equal.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.Observer

class SuccessBundleObserver(private val handler: BundleSuccessHandler) : Observer<Any?>,
    FunctionDelegateProvider {

    override fun onChanged(t: Any?) {
        // A null or non-Bundle value makes this cast throw.
        handler.handleSuccess(t as Bundle)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionDelegateProvider) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = handler::handleSuccess

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
