/*
 * Renders a search ad anchor for the first product in the ad's search info. anchor_style picks the
 * layout: a text layout with the product title, or an image layout with title, bottom label and
 * cover image. The product is resolved in init, and initView builds nothing when none was found.
 * The built view becomes searchCtaView and sends clicks to onAnchorClick, and the listener's
 * anchor view gets bottom padding to make room for it. isSupportFullScreen returns false, isReady
 * reports ready, and the recycle and event hooks do nothing.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.searchcomponent.SearchAdComponentDataModel
import com.ss.android.ugc.aweme.search.ecom.data.Product
import com.ss.android.ugc.tiktok.lite.R

class SearchAdAnchorComponent2
    (
    model: AnoleComponentModel,
    adModel: AnoleAdModel,
    componentContext: ComponentContext2,
    context: Context,
    private val listener: ComponentListener?
) : AnoleComponentBase2(
    model,
    adModel,
    componentContext,
    context
) {

    // The tag carries the component type, so log lines tell anchor variants apart.
    val TAG = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SearchAdAnchorComponent,type:").append(model.type))

    // Computed during construction, before the init block below sets product.
    private val componentData: SearchAdComponentDataModel = SearchAdHelper.convertToSearchAdModel(this)
    private var titleView: TextView? = null
    private var imageView: SmartImageView? = null
    private var labelView: TextView? = null
    private var product: Product? = null

    // Captured once at construction; null when no listener was given, which skips the padding step
    // in initView.
    private val anchorView = listener?.getAnchorView()

    // Only the first product is considered, and it is kept only if its id is non-empty; otherwise
    // product stays null and initView builds no anchor.
    init {
        val rawAd = adModel.rawAd
        val searchAdInfo = rawAd?.searchAdInfo
        val productsList = searchAdInfo?.productsInfo
        if (productsList != null) {
            val firstProduct = productsList.firstOrNull()
            if (firstProduct != null && firstProduct.productId.length > 0) {
                this.product = firstProduct
            }
        }
    }

    override fun onAttachView() {
        super.onAttachView()
    }

    override fun onDetachView() {
        super.onDetachView()
    }

    override fun onRecycle() {

    }

    // Styles other than the text and image anchors fall back to the text layout.
    override fun initView(parent: ViewGroup, callback: ComponentCallback) {
        super.initView(parent, callback)
        if (null != product) {
            if (componentData.anchor_style == AnchorStyle.TEXT_ANCHOR.value) {
                initTextLayout()
            } else if (componentData.anchor_style == AnchorStyle.IMAGE_ANCHOR.value) {
                // 创建图片锚点布局
                val inflatedView = ViewUtils5.inflate(
                    ViewUtils5.toContext(context), R.layout.ng, container, false
                )
                this.searchCtaView = inflatedView
                // Each lookup is null-guarded, so a missing inflated view leaves the matching
                // field null.
                this.titleView = (if (inflatedView != null) inflatedView.findViewById(R.id.y7l) as TextView? else null)
                val labelParent = this.searchCtaView
                this.labelView = (if (labelParent != null) labelParent.findViewById(R.id.y7i) as TextView? else null)
                val imageParent = this.searchCtaView
                this.imageView = (if (imageParent != null) imageParent.findViewById(R.id.y7j) as SmartImageView? else null)
                // 图标商品标题设置
                val productTile = this.titleView
                if (productTile != null) {
                    productTile.setText(product?.title)
                }
                // 底部标签设置
                val labelText = this.labelView
                if (labelText != null) {
                    labelText.setText(componentData.bottomLabelText)
                }
                val ctaView = this.searchCtaView
                if (ctaView != null) {
                    // Clipping to the outline rounds the anchor's corners.
                    ctaView.setClipToOutline(true)
                    ctaView.setOutlineProvider(RoundedOutlineProvider3(23))
                }
                val coverUrl = product?.let { it.cover } ?: ""
                // The cover request targets imageView and is submitted at once, so imageView must
                // be looked up before this point.
                ImageRequestFactory4.from(coverUrl).let {
                    it.target = imageView
                    ViewUtils5.submit(it)
                }
            } else {
                initTextLayout()
            }
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("initButtonLayout   searchCTAView")
                    .append(searchCtaView)
                    .append("  anchor_style ")
                    .append(componentData.anchor_style)
            )
            // The click listener is attached to whichever layout was built, text or image.
            searchCtaView?.let { ctaView ->
                ViewUtils5.setClickListener(
                    View.OnClickListener { onAnchorClick() },
                    ctaView
                )
            }
            // Bottom padding is the converted component height plus a converted 8; for example,
            // with no size on the model it is 0 plus the converted 8.
            if (null != anchorView) {
                RtlUtils4.setPadding(
                    anchorView,
                    0,
                    0,
                    0,
                    (model.size?.let { DimensionUtils2.convert(DpConverter2.convert(it.height)) } ?: 0)
                            + DimensionUtils2.convert(DpConverter2.convert(8)),
                    isPaddingRelative = false
                )
            }
            val view = searchCtaView
            if (view != null) {
                ViewTouchUtils.setPressedForeground(view, 0f)
            }
        }
    }

    // The text layout only sets the product title; it has no label or cover image.
    private fun initTextLayout() {
        val baseContext = ViewUtils5.toContext(this.context)
        this.searchCtaView =
            ViewUtils5.inflate(baseContext, R.layout.nh, this.container, false)
        val searchView = this.searchCtaView
        this.titleView =
            (if (searchView != null) searchView.findViewById(R.id.y7l) as TextView? else null)
        // 商品标题设置
        val productTile = this.titleView
        if (productTile != null) {
            productTile.setText(product?.title)
        }
    }


    override fun isSupportFullScreen(): Boolean {
        return false
    }

    override fun onEvent(event: ComponentEvent2) {
        
    }

    override fun isReady(): Result7 {
        return Result7(true, null)
    }
}
