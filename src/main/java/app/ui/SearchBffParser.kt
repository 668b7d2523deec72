/*
 * Turns a search BFF JSON response into a flat list of MixSearchItem cells plus groupings by
 * section, using converters looked up by item type. parseResponse takes a Gson JSON tree and
 * parseString takes raw text. Both deserialize to EComSearchBffResp, build one ClickContext shared
 * by every cell, run each item through buildItem, and wrap the cells, sections, cursors and log
 * data in a SearchResultState3. Any Exception during parsing is reported and replaced by an empty
 * result instead of propagating.
 */
package app.ui

import com.google.gson.Gson
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.arch.EComSearchBffResp
import com.ss.android.ugc.aweme.ecommerce.arch.SearchBffItem
import com.ss.android.ugc.aweme.ecommerce.arch.SearchBffSection

class SearchBffParser(providers: Map<Int, SearchItemConverter<SearchResultBase, MixSearchItem>>?) {
    /**
     * Gson is created on the first read of gsonLazy.value and is then reused by both parse
     * methods.
     */
    val gsonLazy = LazyFactory2.create { Gson() }
    /**
     * Holds a copy of the constructor's providers, keyed by item type, with -1 used for Lynx
     * items. It stays empty when the constructor gets null.
     */
    val providers: MutableMap<Int, SearchItemConverter<SearchResultBase, MixSearchItem>> = LinkedHashMap()


    /**
     * Chooses the converter by key: an item whose techType equals BFF_TECH_TYPE_LYNX.value uses
     * providers[-1] whatever its type. For example, a Lynx item of type 5 looks up -1, while a
     * non-Lynx item of type 5 looks up 5. A missing converter or a null parse returns null, so the
     * caller drops the item. Otherwise the parsed data gets the item's id, type, tech type,
     * section type and raw data before the cell is built and linked back to it.
     */
    fun buildItem(item: SearchBffItem, section: SearchBffSection): MixSearchItem? {
        val converter =
            providers[if (item.techType == BffTechType.BFF_TECH_TYPE_LYNX.value) -1 else item.type]
        val searchResultBase = converter?.parse(item.data)
        if (searchResultBase != null) {
            searchResultBase.itemId = item.id
            searchResultBase.itemType = item.type
            searchResultBase.techType = item.techType
            searchResultBase.sectionType = section.type
            searchResultBase.extraJson = item.data
            val cell = converter.buildCell(searchResultBase)
            cell.cardData = searchResultBase
            cell.sectionStyle = section.sectionStyle
            return cell
        }
        return null
    }


    /**
     * Runs after the providers field initializer above, because Kotlin initializes in declaration
     * order, so putAll writes into the map that already exists.
     */
    init {
        providers?.let { this.providers.putAll(it) }
    }


    fun parseResponse(n1: n, n2: SearchTraceStats): SearchResultState3 {
        try {
            // With optParse equal to 1 the JSON tree is mapped directly. With any other value it
            // is first serialized to a string and parsed again, into the same target type.
            val gson: EComSearchBffResp =
                if (EcMultiChunkOptConfig.config.optParse == 1) gsonLazy.value.fromJson(
                    n1,
                    EComSearchBffResp::class.java
                ) else gsonLazy.value.fromJson(
                    gsonLazy.value.toJson(n1),
                    EComSearchBffResp::class.java
                )

            val allItems = mutableListOf<MixSearchItem>()
            val resultSections = mutableListOf<SearchResultItem2>()
            val returnedResp: EComSearchBffResp = gson
            val applyClickContext = ClickContext(
                returnedResp.logPb,
                returnedResp.globalDoodleConfig,
                returnedResp.searchNilText,
                returnedResp.shopCardSkin,
                returnedResp.brandSkin,
                returnedResp.bigSaleSkin,
                returnedResp.skinType,
            )
            val bffBody = returnedResp.bffBody
            // A missing body or section list gives empty lists. A section whose items all fail
            // still gets a SearchResultItem2 with no cells, while allItems keeps the cells of
            // every section in order.
            bffBody?.sections?.forEach { section ->
                val sectionCells = mutableListOf<MixSearchItem>()
                section.items.forEach { bff ->
                    buildItem(bff, section)?.also { cell ->
                        cell.clickContext = applyClickContext
                        allItems.add(cell)
                        sectionCells.add(cell)
                    }
                }
                resultSections.add(
                    SearchResultItem2(
                        section.order,
                        section.type,
                        section.id,
                        sectionCells as List<MixSearchItem>,
                        isSticky = section.isSticky,
                        isDynamicSticky = section.isDynamicSticky
                    )
                )
                sectionCells.map { it.cardData?.itemType ?: -1 }
            }
            // The cursor is cast to Long here, so a cursor of another type throws
            // ClassCastException, which the catch below turns into the empty result.
            return SearchResultState3(
                returnedResp,
                allItems as List<MixSearchItem>,
                resultSections as List<SearchResultItem2>,
                returnedResp.hasMore,
                (returnedResp.cursor as Long),
                returnedResp.sectionCursor,
                n2,
                returnedResp.logPb
            )
        } catch (t: Exception) {
            // Only Exception is caught, so Errors still propagate; the fallback state carries
            // empty item and section lists.
            ErrorReporter22.report(t)
            val emptyResp = EmptyList2 as List<SearchResultItem2>
            return SearchResultState3(
                EmptyList2 as List<MixSearchItem>,
                emptyResp,
                248,
            )
        }
    }

    /**
     * Follows the same flow as parseResponse, but parses the text directly and passes null where
     * parseResponse passes the trace stats.
     */
    fun parseString(s: String): SearchResultState3 {
        try {
            val gson = gsonLazy.value.fromJson(s, EComSearchBffResp::class.java)

            val allItems = mutableListOf<MixSearchItem>()
            val resultSections = mutableListOf<SearchResultItem2>()
            val wrap = gson
            val applyClickContextrender = ClickContext(
                wrap.logPb,
                wrap.globalDoodleConfig,
                wrap.searchNilText,
                wrap.shopCardSkin,
                wrap.brandSkin,
                wrap.bigSaleSkin,
                wrap.skinType,
            )
            val bffBody = wrap.bffBody
            bffBody?.sections?.forEach { section ->
                val sectionCells = mutableListOf<MixSearchItem>()
                section.items.forEach { bff ->
                    buildItem(bff, section)?.also { cell ->
                        cell.clickContext = applyClickContextrender
                        allItems.add(cell)
                        sectionCells.add(cell)
                    }
                }
                resultSections.add(
                    SearchResultItem2(
                        section.order,
                        section.type,
                        section.id,
                        sectionCells as List<MixSearchItem>,
                        isSticky = section.isSticky,
                        isDynamicSticky = section.isDynamicSticky
                    )
                )
                sectionCells.map { it.cardData?.itemType ?: -1 }
            }
            return SearchResultState3(
                wrap,
                allItems as List<MixSearchItem>,
                resultSections as List<SearchResultItem2>,
                wrap.hasMore,
                (wrap.cursor as Long),
                wrap.sectionCursor,
                null,
                wrap.logPb
            )
        } catch (t: Exception) {
            ErrorReporter22.report(t)
            val emptyResp = EmptyList2 as List<SearchResultItem2>
            return SearchResultState3(
                EmptyList2 as List<MixSearchItem>,
                emptyResp,
                248,
            )
        }
    }
}
