/*
 * SEI receiver contract whose callback takes an entrance type, quick co-host start parameters, a
 * disposable bag, callback and consumer.
 */
package app.ui

import kotlin.jvm.internal.AFwS189S0000000_13
import kotlin.jvm.internal.AwS407S0200000_13

interface SeiReceiver: SeiBase {

    fun onSeiReceived(
        entranceType: EntranceType3,
        startParams: StartQuickCoHostParams,
        disposable: DisposableBag,
        callback: AwS407S0200000_13,
        consumer: AFwS189S0000000_13
    )
}
