/*
 * Caches SandboxDebugState.sandboxAllowList on first access; the callback uses it as its sampling
 * threshold.
 */
package app.ui

object SandboxAllowListHolder {
    val sandboxAllowList: Lazy<Int> = lazy { SandboxDebugState.sandboxAllowList }
}
