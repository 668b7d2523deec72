/*
 * Emits the adapter on eventChannel, where the PowerList registration collector wraps and adds it.
 */
package app.ui

import com.bytedance.pipo.stellar.base.adapter.StellarCardAdapter
import com.bytedance.pipo.stellar.base.fragment.StellarFragment

private suspend fun StellarFragment<*, *>.StellarFragmentRegisterAdapterLambda(adapter: StellarCardAdapter<*>) =
    eventChannel.emit(adapter)
