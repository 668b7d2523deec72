/*
 * Abstract per-type state owner: subclasses supply defaults, every instance registers in the
 * shared companion list, and bindSource hands out BoundSource views.
 */
package app.ui

abstract class SourceHost<T : KeyedParams<T>> {
    companion object {
        var instances: List<SourceHost<*>> = emptyList()
    }

    abstract fun createDefaultSource(): T

    /**
     * SourceResolver calls the default lambda while this base class is being constructed, so a
     * subclass's createDefaultSource must not depend on the subclass's own fields.
     */
    val resolver = SourceResolver(defaultSource = { createDefaultSource() })
    val bucket = StateBucket<T>()
    val registry by lazy { ReducerRegistry(bucket, resolver) }
    val supportedTypes = mutableListOf<SourceType7>()

    init {
        instances += this
    }

    @Synchronized
    fun bindSource(host: ViewOwnerHolder, type: SourceType7): BoundSource<T> {
        if (type !in supportedTypes) {
            supportedTypes.add(type)
        }
        // EXTERNAL starts kevaStore.load on the executor, so the load may still be running when
        // the BoundSource is returned.
        if (type == SourceType7.EXTERNAL) {
            val kevaStore = resolver.kevaStore
            ExecutorHolder11.executor().execute {
                kevaStore.load()
            }
        }
        return BoundSource(host, type, this)
    }
}
