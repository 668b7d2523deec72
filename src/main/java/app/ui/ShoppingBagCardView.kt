/*
 * A feed card that shows a shopping bag's title and a product grid. The constructor inflates the
 * layout with a themed context, wires the close icon to closeCard, creates
 * ShoppingBagProductInfoWidget over the product list container, and builds the background.
 * setProductListData stores the list, fills either the label-style title info or the plain title,
 * and passes the products to the widget. onLayout keeps the widget's column count matched to the
 * container width. getContentShowParams turns the list's daInfo JSON and BTM report params into a
 * string map.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ShoppingBagList
import com.ss.android.ugc.tiktok.lite.R

class ShoppingBagCardView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    BaseLiveCardView(context, attrs, defStyleAttr) {
    /**
     * Set only by setProductListData; setTitleInfo and getContentShowParams read it and find
     * nothing before that call.
     */
    private var shoppingBagList: ShoppingBagList? = null
    /**
     * Assigned once in init, always to a new widget, so the null checks on it never skip.
     */
    private val productListPresenter: ShoppingBagProductInfoWidget?
    private var layoutDone = false

    /**
     * bind and unbind do nothing; this card receives its data through setProductListData.
     */
    override fun bind(product: ProductWrapper?, totalRank: Long, card: GoLiveCard?, index: Int?) {
    }

    override fun unbind() {
    }

    // Views are looked up lazily and cached on first access
    private var shoppingBagContainerView: ConstraintLayout? = null
    var ecommerceliveFeedShoppingBagContainerFromXml: ConstraintLayout
        get() = shoppingBagContainerView ?: findViewById<ConstraintLayout>(R.id.g73).also {
            shoppingBagContainerView = it
        }
        set(value) {
            shoppingBagContainerView = value
        }
    private var shoppingBagProductListView: LinearLayout? = null
    var ecommerceliveFeedShoppingBagProductListViewFromXml: LinearLayout
        get() = shoppingBagProductListView ?: findViewById<LinearLayout>(R.id.g74).also {
            shoppingBagProductListView = it
        }
        set(value) {
            shoppingBagProductListView = value
        }
    private var shoppingBagTitleView: TuxTextView? = null
    var ecommerceliveFeedShoppingBagTitleFromXml: TuxTextView
        get() = shoppingBagTitleView ?: findViewById<TuxTextView>(R.id.g75).also {
            shoppingBagTitleView = it
        }
        set(value) {
            shoppingBagTitleView = value
        }
    private var shoppingBagTitleInfoView: TuxTextView? = null
    var ecommerceliveFeedShoppingBagTitleInfoFromXml: TuxTextView
        get() = shoppingBagTitleInfoView ?: findViewById<TuxTextView>(R.id.g76).also {
            shoppingBagTitleInfoView = it
        }
        set(value) {
            shoppingBagTitleInfoView = value
        }
    private var shoppingBagTopAreaView: ConstraintLayout? = null
    var ecommerceliveFeedShoppingBagTopAreaFromXml: ConstraintLayout
        get() = shoppingBagTopAreaView ?: findViewById<ConstraintLayout>(R.id.g77).also {
            shoppingBagTopAreaView = it
        }
        set(value) {
            shoppingBagTopAreaView = value
        }
    private var iconCloseView: TuxIconView? = null
    /**
     * The close icon is the only nullable view here, so its callers guard it with ?.run.
     */
    var ecommerceliveIconCloseFromXml: TuxIconView?
        get() = iconCloseView ?: findViewById<TuxIconView>(R.id.g7h).also {
            iconCloseView = it
        }
        set(value) {
            iconCloseView = value
        }

    init {
        // The same themed wrapper inflates the layout and builds the background, so both resolve
        // attributes against that style.
        val wrapper = ContextThemeWrapper(context, R.style.y5)
        ViewUtils5.inflate(
            R.layout.bx1, ViewUtils5.from(context).cloneInContext(wrapper), this
        )
        ecommerceliveIconCloseFromXml?.run {
            ViewUtils5.setClickListener(View.OnClickListener { closeCard() }, this)
        }
        // The widget is created after inflation because it needs the product list view.
        val presenter = ShoppingBagProductInfoWidget(ecommerceliveFeedShoppingBagProductListViewFromXml)
        presenter.setDisplayConfig(BuyCardStyle())
        productListPresenter = presenter
        background = GradientDrawableBuilder().apply {
            scale = DefaultCardScale().value
            colorAttr = R.attr.yr
        }.build(wrapper)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The first pass always updates the column count, even when changed is false; a first pass
        // with changed true updates it twice with the same width.
        if (layoutDone.not()) {
            layoutDone = true
            val cardWidth = ecommerceliveFeedShoppingBagContainerFromXml.width
            productListPresenter?.updateColumnCount(cardWidth)
        }
        if (changed) {
            val cardWidth = ecommerceliveFeedShoppingBagContainerFromXml.width
            productListPresenter?.updateColumnCount(cardWidth)
        }
    }

    /**
     * Throws ClassCastException if the title info view is not a LabelTextView; otherwise it
     * becomes visible, animated from its previous visibility.
     */
    fun setTitleInfo(useTextAsLabel: Boolean) {
        (ecommerceliveFeedShoppingBagTitleInfoFromXml as LabelTextView).run {
            val oldVisibility = visibility
            visibility = View.VISIBLE
            UIUtils.animateVisibility(oldVisibility, View.VISIBLE, this)
            val promotionLabels: MutableList<PromotionLabel> = arrayListOf()
            // Only labels with placement 2 are used. In icon mode, a label with dark icon urls
            // gets its urls optimized in place and is added without text. In text mode, a label
            // with text is added without its icon. For example, a label with both an icon and text
            // becomes icon-only when useTextAsLabel is false and text-only when it is true.
            shoppingBagList?.titleInfo?.placementLabels?.filter {
                it.placement == 2
            }?.forEach { placementLabel ->
                placementLabel.placementLabelList?.forEach {
                    if (it.icon?.darkIcon?.urls?.isNotEmpty() == true && !useTextAsLabel) {
                        it.icon?.darkIcon?.urls?.let { urls ->
                            it.icon?.darkIcon?.urls =
                                ImageOptimizer.toImageBundle(
                                    urls,
                                    ImageScene.FYP_SHOPPING_BAG_LIST_CARD_TITLE_IMAGE
                                )
                        }
                        promotionLabels.add(it.copy(text = null))
                    } else if (TextHelper.isNotEmpty(it.text) && useTextAsLabel) {
                        promotionLabels.add(it.copy(icon = null))
                    }
                }
            }
            shoppingBagList?.titleInfo?.userRightInfo?.textFont?.let {
                setTuxFont(FontMapper.mapFont(it))
            }
            // Any failure while resolving the color leaves the current text color unchanged.
            try {
                shoppingBagList?.titleInfo?.userRightInfo?.color?.darkValue?.let {
                    ColorResolver.colorResourceId(context, it)?.let { color ->
                        setTextColor(color)
                    }
                }
            } catch (e: Exception) {
            }
            // Without right info the title stays empty; right text "Free shipping" gives " · Free
            // shipping".
            var title: String? = ""
            shoppingBagList?.titleInfo?.userRightInfo?.text?.let { rightText ->
                title = " \u00B7 $rightText"
            }
            bindTitleInfo(
                title,
                promotionLabels,
                null,
                true,
                ShoppingBagIconCallback(this@ShoppingBagCardView)
            )
        }
    }

    fun setProductListData(list: ShoppingBagList?) {
        this.shoppingBagList = list
        shoppingBagList?.run {
            // Title info takes priority; the plain title view is shown only when titleInfo is null
            // and a title exists.
            if (this.titleInfo != null) {
                setTitleInfo(this.titleInfo?.useLabelText ?: false)
            } else {
                shoppingBagList?.title?.let { title ->
                    ecommerceliveFeedShoppingBagTitleFromXml.run {
                        this.text = title
                        ViewUtils5.setVisibility(this, View.VISIBLE)
                    }
                }
            }
        }
        shoppingBagList?.run {
            // A missing product list is passed as empty, and the item callback does nothing.
            productListPresenter?.data = UsShoppingBagProductInfo(
                this.productList ?: emptyList(),
                this.productNum,
                1,
                { rec, view -> },
                null,
                ImageScene.FYP_SHOPPING_BAG_LIST_CARD_PRODUCTS
            )
            productListPresenter?.refreshData()
        }
    }

    /**
     * daInfo is parsed as a string map, then BTM report params overwrite matching keys, and
     * card_title is set last. An exception stops filling and returns what was collected so far.
     */
    override fun getContentShowParams(): Map<String, String> {
        val bundle = mutableMapOf<String, String>()
        try {
            shoppingBagList?.daInfo?.let { daInfo ->
                (GsonProvider.getInstance().fromJson(daInfo, DaInfoMapType().type) as HashMap<String, String>?)
                    ?.forEach { entry ->
                        bundle[entry.key] = entry.value
                    }
            }
            BtmSDK.createReportParams("c7998.d66871", PageFinder.via(this)).forEach {
                bundle[it.key] = it.value.toString()
            }
            bundle["card_title"] = shoppingBagList?.title ?: ""
        } catch (e: Exception) {
        }
        return bundle
    }
}
