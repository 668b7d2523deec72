/*
 * Adapts a supplier lambda to LazyProvider2, invoking it on every get without caching.
 */
package app.ui

class SupplierAdapter(private val supplier: () -> Any?) : LazyProvider2 {
    override fun get(): Any? = supplier()
}
