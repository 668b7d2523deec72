/*
 * Holds the lazily created shared forest instance and an atomic started flag.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

object SyncState {
    val forest = LazyFactory2.createLazy { ForestProvider.getForest() }
    val started = AtomicBoolean(false)
}
