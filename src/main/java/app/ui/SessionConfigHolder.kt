/*
 * Exposes the Lazy itself rather than delegating to it, so readers call sessionConfig.value. The
 * default lazy initialization is synchronized.
 */
package app.ui

internal object SessionConfigHolder {
    // 首次访问时才创建
    val sessionConfig = lazy { LazyResultSafe<Any>(Any::class) }
}
