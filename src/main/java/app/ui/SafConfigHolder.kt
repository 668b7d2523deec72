/*
 * Reads the SafConfigKey setting on first access to configLazy and keeps it.
 */
package app.ui

class SafConfigHolder {
    val configLazy = lazy { SafSettings.get(SafConfigKey) }
}
