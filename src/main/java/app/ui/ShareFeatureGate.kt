package app.ui

object ShareFeatureGate {

    var overridden: Boolean = false

    val flag = lazy {
        resolveShareLevel()
    }

    fun isEnabled(): Boolean {
        // 0 falls back to the locally set value
        return when (flag.value) {
            // Level 0 reads the mutable override each call; only 1 otherwise enables.
            0 -> overridden
            else -> flag.value == 1
        }
    }
}
