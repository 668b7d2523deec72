/*
 * Computes the sheet switch once on first check, then returns the cached Boolean.
 */
package app.ui

object SheetFeatureGate {
    val flag = lazy { resolveSheetMaster() }

    fun isEnabled(): Boolean = flag.value
}
