/*
 * Holds the transitional search card protocols built from a fixed list of factories, and for a
 * data item picks the first protocol that accepts it, with NonMatching as fallback. The factory
 * list is built once under a lock, and the protocols are loaded lazily into originProtocols.
 */
package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.legacy.ISearchTransitionalCardBaseProtocol
import com.ss.android.ugc.aweme.search.arch.v2.legacy.SearchTransitionalCardProtocol
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.NonMatching
import java.util.concurrent.ConcurrentHashMap

object SearchProtocolRegistry {
    @Suppress("UNCHECKED_CAST")
    val originProtocols: List<SearchTransitionalCardProtocol> by lazy {
        loadTransitionalProtocols() as List<SearchTransitionalCardProtocol>
    }

    /**
     * Builds a new list on each call. Factories that throw or return null are dropped, as are
     * protocols that are not SearchTransitionalCardProtocol, and the factory order (general, micro
     * app, brand zone) is kept.
     */
    fun loadTransitionalProtocols(): MutableList<ISearchTransitionalCardBaseProtocol> {
        val cards = mutableListOf<ISearchTransitionalCardBaseProtocol>()
        // Factories are created once; each one that fails is skipped
        ((protocolFactories) ?: synchronized(this) {
            (protocolFactories) ?: listOf<() -> ISearchTransitionalCardBaseProtocol>(
                { TransitionalProtocolFactory.getGeneralSearchCardProtocol() },
                { TransitionalProtocolFactory.getMicroAppSearchCardProtocol() },
                { TransitionalProtocolFactory.getBrandZoneSearchCardProtocol() }
            ).also {
                protocolFactories = it
            }
        }).map { factory1 ->
            runCatching {
                factory1.invoke()
            }.getOrNull()

        }.filterNotNull().mapNotNull { protocol ->
            if (protocol is SearchTransitionalCardProtocol) {
                protocol as ISearchTransitionalCardBaseProtocol
            } else {
                null
            }
        }.let { transitionalProtocols ->
            cards.addAll(transitionalProtocols)
        }

        return cards
    }

    /**
     * Volatile so that the unlocked null check before synchronized sees a list published by
     * another thread.
     */
    @Volatile
    var protocolFactories: List<() -> ISearchTransitionalCardBaseProtocol>? = null

    val protocolCache: ConcurrentHashMap<Int, ISearchCardProtocol<IncrementalIdSource>> = ConcurrentHashMap()
    /**
     * Protocol order settles overlaps: when several protocols accept the same item, the earliest
     * one in the list wins.
     */
    fun findProtocol(data: IncrementalIdSource): ISearchCardProtocol<*> {

        return originProtocols.firstOrNull {
            it.getDataType().isInstance(data) && it.matches(data)
        } ?: NonMatching
    }
}
