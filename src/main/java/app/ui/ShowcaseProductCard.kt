/*
 * Builds analytics payloads for a search-result product card and sends them through
 * EcomEventReporter. Each send method fills a JSONObject from the bound product and searchModel,
 * lets the caller add fields, then reports it with a position-suffixed identifier and the page
 * found from itemView. Bind product and searchModel before sending, or ids fall back to empty
 * strings or are dropped.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.search.ecom.data.Product
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class ShowcaseProductCard(parent: ViewGroup, width: Int, val position: Int) : ShowcaseItem {
    val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.btb, parent, false)
    val eventTracker = EventTracker()
    var product: Product? = null
    var searchModel: SearchModel? = null

    /**
     * Sends both events with no extra fields, the search-result event first.
     */
    override fun reportShow() {
        sendSearchResultEvent("search_result_show") {}
        sendProductEvent("tiktokec_product_show") {}
    }

    fun sendProductEvent(eventName: String, function: (JSONObject.() -> Unit)?) {
        val jsonObject = JSONObject().apply {
            put("source_page_type", "general_search")
            put("enter_from", "general_search")
            put("search_id", searchModel?.searchId ?: "")
            put("search_result_id", searchModel?.searchResultId ?: "")
            // With no product bound, org.json removes this key instead of storing null.
            put("list_item_id", product?.productId)
        }
        // Runs after the defaults, so the caller can overwrite any of them; a null callback sends
        // the defaults unchanged.
        function?.invoke(jsonObject)
        EcomEventReporter.report(
            eventName,
            jsonObject,
            "a2270.b6880.c7013.d29458_i$position",
            PageFinder.via(itemView)
        )
    }

    fun sendSearchResultEvent(eventName: String, function: JSONObject.() -> Unit) {
        val jsonObject = JSONObject().apply {
            put("enter_from", "general_search")
            put("search_id", searchModel?.searchId ?: "")
            put("search_result_id", searchModel?.searchResultId ?: "")
            put("token_type", "hot_user")
            put("list_item_id", product?.productId)
            put("list_result_type", "user_goods")
            put("search_keyword", searchModel?.searchKeyword())
            put("rank", searchModel?.rank)
            // aladdin_rank is the constructor position, while rank comes from searchModel.
            put("aladdin_rank", position)
        }
        // Unlike in sendProductEvent, this callback cannot be null.
        function.invoke(jsonObject)
        EcomEventReporter.report(
            eventName,
            jsonObject,
            "a2270.b6880.c7013.d29458_i$position",
            PageFinder.via(itemView)
        )
    }
}
