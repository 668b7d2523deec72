/*
 * Resolves the ISyncInitProvider implementation once, when the holder is first accessed, and
 * throws an IllegalStateException if no implementation is registered.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.sync.ISyncInitProvider

object SyncInitProviderHolder {

    @JvmField
    val syncInitProvider: ISyncInitProvider =
        pluggableSpi(ISyncInitProvider::class.java) ?: error("no impl for ISyncInitProvider")
}
