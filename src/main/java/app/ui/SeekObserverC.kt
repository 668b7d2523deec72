/*
 * Observer that hands each observed number, as a float, to the fragment's rangeController, and
 * ignores it while that controller is null.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.subscription.preview.PreviewRangeSelectorFragment

class SeekObserverC(val fragment: PreviewRangeSelectorFragment) : Observer<Any?>, FunctionDelegateProvider {
    override val functionDelegate: BillboardResult<*>
        get() = FunctionReferenceBase(1, fragment, PreviewRangeSelectorFragment::class.java, "seekTo", "seekTo(F)V", 0)

    override fun onChanged(t: Any?) {
        // Anything other than a non-null Number makes this cast throw.
        val position = (t as Number).toFloat()
        fragment.rangeController?.setPosition(position)
    }

    /**
     * Both equality and hashCode derive from functionDelegate, which is created fresh from
     * fragment and the seekTo reference per access.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionDelegateProvider && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
