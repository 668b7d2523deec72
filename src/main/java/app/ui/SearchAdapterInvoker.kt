/*
 * Supplies four-argument callbacks chosen by kind, with one instance per kind kept in a shared
 * array. Kinds 0, 2 and 3 look up the adapter control ability in the host's scope and ask it about
 * the card's mix feed as a feedback card; they differ only in the card type they cast. Kind 1
 * passes visual-search events to the first tracker that accepts the event name. Each known kind
 * returns Unit and other kinds return null.
 */
package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.AdapterControlAbility

import java.util.Locale
import java.util.concurrent.atomic.AtomicReferenceArray

import org.json.JSONObject

// Four-argument callback whose behaviour is selected by [kind]; one shared instance per kind.
class SearchAdapterInvoker(@JvmField val kind: Int) : BaseLambda(4), QuadFunction {

    /**
     * The array has four slots, one per kind from 0 to 3. Any other index makes getInstance throw
     * IndexOutOfBoundsException.
     */
    companion object {
        @JvmField
        val arrCache = AtomicReferenceArray<SearchAdapterInvoker?>(4)

        @JvmStatic
        fun getInstance(i: Int): SearchAdapterInvoker {
            val cached = arrCache.get(i)
            if (cached != null) { return cached }
            // compareAndSet stores a new instance only while the slot is still empty. Racing
            // callers may each build one, but all of them return whichever instance was stored
            // first.
            arrCache.compareAndSet(i, null, SearchAdapterInvoker(i))
            return (arrCache.get(i))!!
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // p3 and p4 are read only by kind 1; the other kinds ignore them.
        return when (kind) {
            0 -> {
                val host =
                    p1 as ScopeOwner
                val card =
                    p2 as MixCardModel
                val ability =
                    AbilityProvider.getAbility(AbilityProvider.getScope(host), AdapterControlAbility::class.java, null)
                // A scope without the ability makes this a no-op, because of the safe call.
                ability?.shouldShowItem(
                    card.mixFeed,
                    CardDeleteType.FEEDBACK_CARD
                )
                Unit
            }
            1 -> {
                val eventName =
                    p1 as String
                val eventContext =
                    p2 as SearchEventContext
                val params =
                    p3 as JSONObject?
                val extra =
                    p4 as Map<*, *>?
                val entryType = eventContext.entryType
                // Tracking runs only while the switch is on and the current crowd is a target;
                // otherwise the event passes untouched.
                if (VisualSearchSwitch.isEnabled() &&
                    CrowdChecker.isTarget(CrowdProvider.getCrowd())
                ) {
                    // The extra map wins over params, and the empty string is the last fallback.
                    // Lowercasing with Locale.ROOT lets "Photo_Search" match "photo_search".
                    val enterFrom = (extra?.get("enter_from") as String?)
                        ?: (params?.optString("enter_from") ?: "")
                    val enterFromLower = enterFrom.lowercase(Locale.ROOT)
                    val searchType = (extra?.get("search_type") as String?)
                        ?: (params?.optString("search_type") ?: "")
                    val searchTypeLower = searchType.lowercase(Locale.ROOT)
                    // Any one of three signals marks the event as visual search: the enter_from
                    // value, a search type of "visual", or the context's entry type.
                    if (CollectionUtils.toList(arrayOf("visual_search", "photo_search")).contains(enterFromLower) ||
                        searchTypeLower == "visual" || entryType == SearchEntryType.VISUAL_SEARCH
                    ) {
                        // Trackers are tried in list order, and the break lets only the first one
                        // that accepts the event name record it.
                        for (item in VisualSearchTrackers.trackers.value as List<*>) {
                            val tracker = item as VisualSearchTracker
                            if (tracker.shouldTrack(eventName)) {
                                tracker.track(params, extra)
                                break
                            }
                        }
                    }
                }
                Unit
            }
            2 -> {
                val host =
                    p1 as ScopeOwner
                val card =
                    p2 as FeedbackCardModel
                val ability =
                    AbilityProvider.getAbility(AbilityProvider.getScope(host), AdapterControlAbility::class.java, null)
                ability?.shouldShowItem(
                    card.mixFeed,
                    CardDeleteType.FEEDBACK_CARD
                )
                Unit
            }
            3 -> {
                val host =
                    p1 as ScopeOwner
                val card =
                    p2 as FeedbackCardModel
                val ability =
                    AbilityProvider.getAbility(AbilityProvider.getScope(host), AdapterControlAbility::class.java, null)
                ability?.shouldShowItem(
                    card.mixFeed,
                    CardDeleteType.FEEDBACK_CARD
                )
                Unit
            }
            else -> null
        }
    }
}
