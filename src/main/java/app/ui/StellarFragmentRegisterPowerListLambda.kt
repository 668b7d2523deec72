/*
 * Collects eventChannel and passes each StellarCardAdapter event to addWrappedAdapter, ignoring
 * events of any other type.
 */
package app.ui

import com.bytedance.pipo.stellar.base.adapter.StellarCardAdapter
import com.bytedance.pipo.stellar.base.fragment.StellarFragment

/**
 * 订阅注册事件，把适配器加入 PowerList
 */
private suspend fun StellarFragment<*, *>.StellarFragmentRegisterPowerListLambda() =
    eventChannel.collect { event ->
        when (event) {
            is StellarCardAdapter<*> -> {
                addWrappedAdapter(event)
            }
        }
    }
