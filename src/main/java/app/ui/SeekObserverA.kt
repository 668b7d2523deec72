/*
 * Observer that forwards each numeric value, as a float, to fragment.rangeController, and does
 * nothing when that controller is null.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.subscription.preview.PreviewRangeSelectorFragment

class SeekObserverA(val fragment: PreviewRangeSelectorFragment) : Observer<Any?>, FunctionDelegateProvider {
    override val functionDelegate: BillboardResult<*>
        get() = FunctionReferenceBase(1, fragment, PreviewRangeSelectorFragment::class.java, "seekTo", "seekTo(F)V", 0)

    override fun onChanged(t: Any?) {
        // A null or non-numeric value throws here.
        val position = (t as Number).toFloat()
        fragment.rangeController?.setPosition(position)
    }

    /**
     * Equality and hash both use functionDelegate, which is built anew from fragment and the
     * seekTo reference on each access.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionDelegateProvider && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
