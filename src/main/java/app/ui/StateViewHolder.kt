/*
 * Relays integer state codes to a lifecycle observer that is obtained through a lazy wrapper built
 * from this holder. It also keeps the item view and a parent container as public fields.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS562S0100000_35

open class StateViewHolder(host: View, container: ViewGroup) : RecyclerView.ViewHolder(host) {
    @JvmField
    val lifecycleListenerLazy = LazyFactory2.createLazy(AwS562S0100000_35(this, 134))

    /**
     * 0 and 6 map to onResume, 1 to onStart, 4 to onPause and 5 to onStop. Any other code, such as
     * 2 or 3, does nothing and never reads the wrapper.
     */
    fun dispatchState(state: Int) {
        when (state) {
            0, 6 -> (lifecycleListenerLazy.value as HolderLifecycleObserver).onResume()
            1 -> (lifecycleListenerLazy.value as HolderLifecycleObserver).onStart()
            4 -> (lifecycleListenerLazy.value as HolderLifecycleObserver).onPause()
            5 -> (lifecycleListenerLazy.value as HolderLifecycleObserver).onStop()
        }
    }

    @JvmField
    val container: ViewGroup = container
    @JvmField
    val itemRoot: View = host
}
