package app.ui

@Suppress("UNUSED")
internal object SyncGate2 {
    /**
     * Explicit SYNCHRONIZED matches the default lazy mode; only value 1 enables.
     */
    private val lazyValue by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getPref(keyPrefType).value }
    fun isEnabled(): Boolean {
        return lazyValue == 1
    }

    private val keyPrefType: RadicalKeyPrefType
        get() = CommonGatekeeperKey.SYNC_GATE_2
}
