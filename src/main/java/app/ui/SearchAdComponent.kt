/*
 * Renders a search ad's products as a horizontal list. At construction it turns the component's
 * model data into a SearchAdProductCardModel by a JSON round trip. On mount it inflates the
 * layout, sets up the list and maps each product into a ProductItemInfo carrying the shared button
 * settings and delegates. It submits those items, then adds a view-more item unless there is
 * exactly one product. getRecyclerView finds nothing until onMount has set moreView. Events are
 * forwarded to weakly held listeners.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.searchcomponent.productcard.ProductInfo
import com.ss.android.ugc.aweme.component.searchcomponent.productcard.SearchAdProductCardModel
import com.ss.android.ugc.aweme.component.searchcomponent.productcard.SearchProductCardCell
import com.ss.android.ugc.aweme.component.searchcomponent.productcard.SearchViewMoreCell
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

internal class SearchAdComponent(
    model: AnoleComponentModel,
    host: AnoleAdModel,
    callback: ComponentContext2,
    context: Context,
    private val searchDelegate: ComponentListener,
) : AnoleComponentBase2(model, host, callback, context) {
    /**
     * As a getter, every access builds a new deferred lookup. The list is therefore found in
     * whatever moreView holds at that moment.
     */
    private val recyclerView: DeferredValue2<PowerList?>
        get() = LazyFactory2.create {
        moreView?.findViewById<PowerList>(R.id.c5y)
    }

    private val jsonHelper: DeferredValue2<GsonHelper2> = LazyFactory2.create<GsonHelper2> { GsonHelper2() }
    /**
     * WeakReference keeps registration here from holding listeners alive. Cleared references are
     * skipped on dispatch.
     */
    val listeners: MutableSet<WeakReference<ResultListener6>> = mutableSetOf<WeakReference<ResultListener6>>()
    override fun isReady(): Result7 {
        return Result7(true)
    }

    private var productCardModel: SearchAdProductCardModel? = null

    init {
        // Serializes model.data and parses it back as the typed model. Any failure leaves
        // productCardModel null. onMount then submits no products, but because null is not a
        // single product, it still appends the view-more item.
        productCardModel = runCatching {
            val gson = jsonHelper.getValue()
            gson.fromJson(jsonHelper.getValue().toJson(model.data), SearchAdProductCardModel::class.java)
        }.getOrNull()
    }

    fun getRecyclerView(): PowerList? = recyclerView.getValue()

    override fun shouldLoadMore(): Boolean {
        return false
    }

    override fun dispatchEvent(event: ComponentEvent2?) {
        listeners.forEach { it.get()?.onResult(event) }
    }

    override fun onMount(holderContainer: ViewGroup, anoleDelegate: ComponentCallback) {
        super.onMount(holderContainer, anoleDelegate)

        // This must come before the recyclerView calls below, which search inside moreView.
        moreView = ViewInflater.inflate(context, R.layout.n3, container, false)

        recyclerView.getValue()?.registerCellTypes(SearchProductCardCell::class.java, SearchViewMoreCell::class.java)
        recyclerView.getValue()?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.getValue()?.addItemDecoration(
            LeadingSpaceDecoration(DimensionUtils2.toPxInt(DpConverter2.dpToPx(8)))
        )

        val list: List<ProductInfo>? = productCardModel?.productList
        // Both a null list and an empty one give false, so only a list of exactly one product
        // counts as single.
        val isSingleProduct = list?.size == 1
        "[mount], productList size is ${list?.size}"

        val items = list?.map {
            // isOnlyDescStyle is true when the product is flagged or has no usable price. For
            // example, salePrice "" with originalPrice null gives true.
            ProductItemInfo(
                productImageUrl = it.imageUrl,
                description = it.title,
                price = it.salePrice,
                originalPrice = it.originalPrice,
                jumData = it.jump_data?.let { data -> data },
                isOnlyDescStyle = it.onlyDescStyle || (it.salePrice.isNullOrEmpty() && it.originalPrice.isNullOrEmpty()),
                productInfo = it
            ).apply {
                this.isSingleProduct = isSingleProduct
                this.buttonColorChangeSeconds = productCardModel?.buttonShowColorSeconds
                this.buttonColor = productCardModel?.buttonBackgroundColor
                this.buttonText = productCardModel?.buttonText
                this.anoleDelegate = callback
                this.hostAnoleComponent = this@SearchAdComponent
                this.searchAnoleSearchDelegate = searchDelegate

                // This is true only when host.data is an Aweme whose awemeRawAd is non-null and
                // valid. Any other data type yields null, which the comparison turns into false.
                this.needOpenLive = (host.data as? Aweme)?.let { (it.awemeRawAd != null) && it.awemeRawAd.isValid } == true
                this.anoleADModel = host
            }
        }

        items?.let {
            // Clearing first means the submitted products replace the list's current items instead
            // of following them.
            recyclerView.getValue()?.state?.clear()
            recyclerView.getValue()?.state?.submit(it)
        }
        // With one product, nested scrolling is turned off and no view-more item is added.
        // Otherwise the view-more item is submitted after the products.
        if (isSingleProduct) {
            recyclerView.getValue()?.isNestedScrollingEnabled = false
        } else {
            recyclerView.getValue()?.state?.submit(
                ViewMoreItemInfo(
                    text = productCardModel?.viewMoreBtnTitle,
                    jumpData = productCardModel?.viewMoreJumpData?.let { it },
                    anoleADModel = host,
                    anoleDelegate = callback,
                    hostAnoleComponent = this@SearchAdComponent
                )
            )
        }
    }
}
