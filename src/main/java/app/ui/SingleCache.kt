/*
 * Adapts an AbstractDataSource into a subscribable cache source with no stored entries of its own.
 * Published updates pass through a WeakRelay to subscribers. request asks the data source afresh
 * and converts each response to the value type.
 */
package app.ui

class SingleCache<K, V, REQ, RESP>(dataSource: AbstractDataSource<K, V, REQ, RESP>) : BaseCachedSource<K, V>(dataSource), Subscribable {

    val weakRelay = WeakRelay<K, V>(dataSource)

    /**
     * Emits the value for one key from each later update. Entries for other keys are skipped.
     */
    override fun subscribe(key: Any?, vararg dependencies: CacheSource7<*, *>): CompletableFeed<V> {
        return createStream(false, *dependencies)
            .share()
            .flatMapIterable { it }
            .filter { it.first == key }
            .map { it.second }
    }

    override fun publish(update: CacheUpdate) {
        weakRelay.publish(update)
    }

    /**
     * Returns TaskExecutor3.INSTANCE cast to an entry-list stream rather than listing any entries.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAll(): FeedStream<List<Pair<K, V>>> {
        return TaskExecutor3.INSTANCE as FeedStream<List<Pair<K, V>>>
    }

    override fun getSource(): UpdateStream = weakRelay.getSource()

    @Suppress("UNCHECKED_CAST")
    override fun createStream(live: Boolean, vararg dependencies: CacheSource7<*, *>): CacheStream<List<Pair<K, V>>> {
        return BaseCachedSource.buildReplayStream(
            getSource()
                .filter { update -> update.origin !in dependencies }
                .map { update -> update.entries as List<Pair<K, V>> },
            live
        ).subscribeOn(SchedulerProvider.io())
    }

    /**
     * A null key skips the data source and returns TaskExecutor3.INSTANCE. Otherwise the key
     * itself serves as the request and is passed to convertValActual with each response.
     */
    @Suppress("UNCHECKED_CAST")
    override fun request(request: K): FeedStream<OptionalValue<V>> {
        return request?.let { key ->
            val source = backing() as ValueConverter3<Any?, Any?, Any?, Any?>
            // For an AbstractDataSource, this request call also publishes each converted response
            // to its dataSource cache before the value is mapped here.
            source.request(key)
                .map { response -> OptionalValues.of(source.convertValActual(key, response)) }
                as FeedStream<OptionalValue<V>>
        } ?: TaskExecutor3.INSTANCE
    }
}
