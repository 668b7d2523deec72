package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopProductData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R
import imageprovider.DefaultImageProvider
import imageprovider.ImageProvider
import java.lang.reflect.Type
import java.util.ArrayList
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AwS377S0200000_18
import kotlin.jvm.internal.AwS580S0100000_18
import kotlin.jvm.internal.AwS7S0302000_18
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ShopRecommendAdapter : RecyclerAdapter<RecyclerView.ViewHolder> {

    @JvmField
    val viewModel: PdpViewModel
    @JvmField
    val lifecycleOwner: ECBaseFragment
    @JvmField
    val pdpPerformanceCollectors: ImageProvider
    @JvmField
    var pageSource: String
    @JvmField
    var feeds: List<Feed>

    constructor(viewModel: PdpViewModel, lifecycleOwner: ECBaseFragment, pdpPerformanceCollectors: DefaultImageProvider) {
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycleOwner
        this.pdpPerformanceCollectors = pdpPerformanceCollectors
        feeds = ArrayList()
        pageSource = ""
    }

    // One extra trailing item for the footer.
    override fun getItemCount(): Int = feeds.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) 1 else 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 1) {
            val itemView: View = PdpViewFactory.createView(R.layout.ayl, viewGroup.context, viewGroup, false, false)
            viewHolder = BundleCardViewHolder(itemView, this)
        } else {
            viewHolder = ProductCardViewHolder(
                viewGroup,
                viewModel,
                pageSource,
                lifecycleOwner,
                pdpPerformanceCollectors
            )
        }
        try {
            viewHolder.itemView?.setTag(R.id.ec2, ViewTagHelper.find(viewGroup))
        } catch (ignored: Throwable) {
        }

        viewHolder.itemView.setTag(R.id.xrv, viewGroup.hashCode())
        viewHolder.itemView.parent?.let {
            try {
                var value: Boolean
                try {
                    value = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    value = true
                }

                // A freshly created item view must not be attached yet; detach it if it is.
                if (value) {
                    ErrorReporter22.logError("onCreateViewHolder getParent() != null crash hook, holder ${viewHolder.javaClass.name} parent ${viewGroup.javaClass.name} viewType $viewType")
                    val parent = viewHolder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils2.removeViewFix31(viewHolder.itemView, parent)
                    }
                }
            } catch (e: Exception) {
                ExceptionReporter2.report(e)
                ErrorReporter5.report(e)
            }

        }
        CrashContext.lastViewHolderName = viewHolder.javaClass.name
        return viewHolder
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductCardViewHolder) {
            if (itemCount < 1) {
                return
            } else {
                val productIndex = position % itemCount
                val feed: Feed? = ListProtector.get(feeds, productIndex)
                if (feed == null) {
                    return
                } else {
                    if (RoundedCoverSetting.isEnabled()) {
                        val imageView = holder.pageImage
                        val optionsBuilder = ImageCircleOptionsBuilder()
                        optionsBuilder.cornerRadius = UnitUtils.dpToPx(8)
                        imageView.setCircleOptions(ImageCircleOptions(optionsBuilder))
                    }
                    val shopProduct: ShopProductData? = feed.shopProduct
                    val image: Image? = shopProduct?.cover?.image
                    ImageLoader11.load(image).also {
                        it.scaleType = ImageScaleType.FIT_CENTER
                        it.placeholderResId = R.drawable.b5r
                        it.controllerListener = ImageScaleType.CENTER
                        it.uri("ShopPhaseTwoRecommendProductVH")
                        it.processor = holder.provider.getImageProcessor()
                    }.apply {
                        this.target = holder.pageImage
                        ViewUtils2.display(this)
                    }
                    DarkModeChecker2.updateSize(holder.pageImage, holder.provider.getImageSize(), holder.provider.getImageSize())
                    feed.shopProduct?.apply {
                        this.title?.apply {
                            this.title?.apply {
                                holder.titleView?.setText(this)
                                holder.titleView?.setTuxFont(61)
                                holder.titleView?.setTextColorRes(R.attr.a0r)
                            }
                        }
                    }
                    PlacementLabelBinder.setupLabelContainer(holder.itemView, feed.shopProduct?.placementLabels)
                    if (PlacementLabelBinder.shouldShowPlacementLabels(feed.shopProduct?.placementLabels)) {
                        PlacementLabelBinder.showPlacementLabels(holder.itemView, feed.shopProduct?.placementLabels)
                    } else {
                        PlacementLabelBinder.showTagList(holder.itemView, feed.shopProduct?.tagList)
                    }
                    PlacementLabelBinder.bindFeedInfo(holder.itemView, feed)
                    val productId: String? = feed.shopProduct?.id
                    val logExtra: String? = feed.shopProduct?.logExtra
                    var map: Map<String, Any?>? = null
                    try {
                        val gson: Gson = JsonUtils3.getGson()
                        val config: GsonConfig? = ServiceLocator9.getConfig()
                        val type: Type
                        if (config != null && config.needVmsdk) {
                            type = typeOf<Map<String, Any?>>().javaType
                        } else {
                            type = object : TypeToken<Map<String, Any?>>() {}.type
                        }
                        val parsed: Any? = GsonProtectorUtils.fromJson(gson, logExtra, type)
                        @Suppress("UNCHECKED_CAST")
                        map = parsed as? Map<String, Any?>
                    } catch (e: s) {
                    }
                    val hasPlacementLabel = PlacementLabelBinder.containsPlacementLabel(feed.shopProduct?.placementLabels)
                    ViewUtils2.setOnClickListener(ShopRecommendTrackLambda(holder, position, feed, map, hasPlacementLabel), holder.pageImage)
                    var skuCnt = 0
                    feed.shopProduct?.skuIds?.let {
                        skuCnt = it.size
                    }
                    if (feed.shopProduct?.addToCartButton?.status == 1 && feed.shopProduct?.id != null) {
                        ViewUtils2.setVisibility(holder.cartIcon, 0)
                        ViewEventBinder3.bindView(
                            holder.cartIcon,
                            PriceDetailsEvent(),
                            AwS7S0302000_18(position, skuCnt, holder, feed, map, 1)
                        )
                        ViewEventBinder3.bind(
                            holder.itemView,
                            PdpDeMountActionsHolder(),
                            AFwS195S0000000_18.`get$arr$`(533),
                            AwS377S0200000_18(feed, holder, 122)
                        )
                    }
                    ViewUtils2.setOnClickListener(
                        HorizontalGoodsAddToCartClick(
                            holder,
                            feed,
                            position,
                            map,
                            skuCnt,
                            hasPlacementLabel
                        ),
                        holder.cartIcon
                    )
                    // Each product is reported only once per view model.
                    if (productId != null && !(holder.viewModel.pendingTags as ArrayList<String>).contains(productId)) {
                        (holder.viewModel.pendingTags as ArrayList<String>).add(productId)
                        holder.viewModel.tracker?.enqueue(
                            DeferredRecommendAction(
                                hasPlacementLabel,
                                position,
                                holder,
                                feed,
                                map
                            ), false
                        )
                    }
                }
            }
        } else {
            val titleText: TextView? = holder.itemView.findViewById(R.id.jqc)
            if (titleText != null) {
                val title: String = viewModel.shopRecommend?.data?.title ?: ""
                titleText.setText(title)
            }
            ViewEventBinder3.bind(
                holder.itemView,
                PdpEmptyOptions(),
                AFwS195S0000000_18.`get$arr$`(530),
                AwS580S0100000_18(this, 410)
            )
        }
    }
}
