package app.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.core.utils.ScrollTopLinearLayoutManager
import com.ss.android.ugc.aweme.ecommerce.core.view.skc.SkuFlowLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import app.ecommerce.clicks.OspClickListener
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.math.abs
import Y.ACListenerS118S0200000_18
import Y.ARunnableS23S0201000_18

class SkuItemView(ctx: Context) : FrameLayout(ctx), RecyclerListener {
    private val specIconView: TuxIconView?
    private var groupSelectorListener: ScrollCallbackHub? = null
    private var dataList: List<SkuItem3>? = null
    private var itemCount = 0
    private var isFold = 0
    private var hasSpecSelected = false
    private var selectedIndex = -1
    private var defaultIndex = -2
    private var groupIndex = -1
    private val specAdapter: PdpItemAdapter = PdpItemAdapter()
    private var isFirstBind = true
    private var maxItems = Int.MAX_VALUE
    var expectInsertElementIndex = -1
    var currentSpecState = -1

    override fun onItemChanged(index: Int, payload: Any?) {
        val isSelected = selectedIndex != index
        if (payload is BlockSpecItem && !isSelected) {
            return
        }
        val listener = groupSelectorListener ?: return
        listener.onSelectionChanged(this, groupIndex, index, dataList?.let {
            ListUtils17.getItem(index, it)
        }, isSelected)
    }

    override fun onItemInserted(index: Int) {
        val listener = groupSelectorListener ?: return
        listener.onSpecSelected(this, groupIndex, index, dataList?.let {
            ListUtils17.getItem(index, it)
        }, dataList, currentSpecState)
    }

    override fun onBindViewHolder(index: Int, holder: RecyclerView.ViewHolder) {
        val v = groupSelectorListener ?: return
        v.onItemBound(holder.itemView, groupIndex, index, dataList?.let { ListUtils17.getItem(index, it) })
    }

    fun scrollToCenter() {
        val specSize = dataSize
        val rv = specListFromXml
        val layoutManager = rv.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (specSize > abs(first - last) && specListFromXml.childCount > 0) {
            if (selectedIndex != -1) {
                val center = (first + last) / 2
                val specChildWidth = specListFromXml.getChildAt(0).width
                // Direction in which the list moves towards higher positions
                val direction = if (!RtlUtils4.isRtl(this.context)) 1 else -1
                if (selectedIndex == center) return
                if (selectedIndex > center && !specListFromXml.canScrollHorizontally(direction)) return
                if (selectedIndex < center && !specListFromXml.canScrollHorizontally(-direction)) return

                val scrollValue = ((abs(selectedIndex - center) + 0.5) * specChildWidth).toInt()
                val fixedValue = if (selectedIndex <= center) -direction else direction
                val scroll = scrollValue * fixedValue
                specListFromXml.smoothScrollBy(scroll, 0)
            }
        }
    }

    private var specListView: RecyclerView? = null

    var specListFromXml: RecyclerView
        get() = specListView ?: findViewById<RecyclerView>(R.id.v6h).also { specListView = it }
        set(value) {
            specListView = value
        }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (SpecTouchHelper.onTagTouchUp(ev, this)) {
            return true
        }
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (SpecTouchHelper.interceptTouch(this, specListFromXml, ev)) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun setSpecListener(listener: ScrollCallbackHub?) {
        groupSelectorListener = listener
    }

    fun bind(
        specInfo: SaleProp,
        specItems: List<SkuItem3>,
        selectedSkuIndex: Int,
        minimumStyle: SizeGuide?,
        data: Params2,
        sizeGuideView: View?
    ) {
        dataList = specItems
        groupIndex = selectedSkuIndex
        selectedIndex = -1
        val style = data.style
        hasSpecSelected = data.isTopSkuModule == true
        val nameText = specNameTextFromXml
        ViewUtils5.setVisibility(0, nameText)
        ViewUtils5.setVisibility(0, specNameDotFromXml)
        ViewUtils5.setVisibility(0, specNameTextValueFromXml)
        ViewUtils5.setVisibility(0, specNameTextLayoutFromXml)
        ViewUtils5.setVisibility(8, specNameFullTextFromXml)
        nameText.text = specInfo.propName
        nameText.setTuxFont(style.getMinWidth())
        nameText.setTextColorRes(style.getTextColor())
        specNameDotFromXml.setTextColorRes(style.getTextColor())
        val value = context.getString(R.string.u_z)
        var result = value
        for ((e, v) in specItems.withIndex()) {
            if (v.isSelected) {
                selectedIndex = e
                result = v.name
            }
        }
        style.prepare()
        ViewUtils5.setVisibilityOf(specNameTextValueFromXml, 0)
        ViewUtils5.setVisibilityOf(specNameDotFromXml, 0)
        specNameTextValueFromXml.text = result
        specNameTextValueFromXml.setTuxFont(style.getColorRes())
        specNameTextValueFromXml.setTextColorRes(style.getValueColor())
        var showSpecDesc = false
        for (item in specItems) {
            if (item.salePropTag?.descriptionTextPlain?.isNotEmpty() == true) {
                showSpecDesc = true
                break
            }
        }
        style.prepare()
        if (showSpecDesc) {
            val nameText = specNameTextFromXml
            val dot = specNameDotFromXml
            val valueText = specNameTextValueFromXml
            val specItemSize = specItems.size
            val selectedSpecIndex = selectedIndex
            val descriptionTextPlain =
                if (selectedSpecIndex >= 0 && selectedSpecIndex < specItemSize) {
                    ListProtector.get(specItems, selectedSpecIndex).salePropTag?.descriptionTextPlain
                } else {
                    null
                }
            val specNameValue = nameText.text?.toString()
            val specNameTextColor = nameText.currentTextColor
            val specNameFontStyle = style.getMinWidth()
            val specNameDotTextColor = dot.currentTextColor
            val specValueTextColor = valueText.currentTextColor
            val specDescColor = ThemeAttrResolver2.resolveInt(R.attr.a0u, context) ?: 0
            val specNameText2 = SpanTextBuilder.build(
                specName = specNameValue,
                specNameColor = specNameTextColor,
                specNameFontStyle = specNameFontStyle,
                specNameDot = ":",
                specNameDotColor = specNameDotTextColor,
                specValue = result,
                specValueColor = specValueTextColor,
                specDesc = descriptionTextPlain,
                specDescColor = specDescColor,
                specDescMarginLeft = 41,
                specDescFontStyle = style.getColorRes(),
            )

            specNameFullTextFromXml.apply {
                isSingleLine = false
                setMaxLines(Int.MAX_VALUE)
                text = specNameText2
            }
            ViewUtils5.setVisibility(0, specNameFullTextFromXml)
            ViewUtils5.setVisibility(8, specNameTextFromXml)
            ViewUtils5.setVisibility(8, specNameDotFromXml)
            ViewUtils5.setVisibility(8, specNameTextValueFromXml)
            ViewUtils5.setVisibility(8, specNameTextLayoutFromXml)
        }
        if (specInfo.showType == 1 || data.isLinear) {
            if (specListFromXml.layoutManager !is SkuFlowLayoutManager) {
                specListFromXml.layoutManager = SkuFlowLayoutManager().apply {
                    val dimen =
                        if (data.compactSpacing) {
                            DimenUtils3.toDimen(DpConverter2.dp(16))
                        } else {
                            style.getSpacing()
                        }
                    this.horizontalSpacing = dimen
                }
            }
        } else if (specListFromXml.layoutManager !is ScrollTopLinearLayoutManager) {
            specListFromXml.layoutManager = ScrollTopLinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        PaddingUtils.setPaddingStart(style.getPaddingStart(), specListFromXml)
        PaddingUtils.setPaddingEnd(style.getPaddingEnd(), specListFromXml)
        PaddingUtils.setPaddingTop(style.getPaddingTop(), specListFromXml)
        specNameTextLayoutFromXml.setPadding(style.getPaddingStart(), 0, style.getPaddingEnd(), 0)
        specNameFullTextFromXml.setPadding(style.getPaddingStart(), 0, style.getPaddingEnd(), 0)
        val divideLineView = divideLineViewFromXml
        ViewUtils5.setVisibility(
            if (style.isLoading()) 0 else 8, divideLineView,
        )

        if (minimumStyle != null) {
            ViewUtils5.setVisibility(View.VISIBLE, commerceSizeGuideContainerFromXml)
            ViewUtils5.removeAllViews(commerceSizeGuideContainerFromXml)
            style.createView(commerceSizeGuideContainerFromXml, minimumStyle)?.apply {
                ViewUtils5.setLayoutParams(this, ViewGroup.LayoutParams(-2, -2))
                ViewEventBinder3.bindEvent(
                    this,
                    ExposureParams2(),
                    AFwS195S0000000_18.`get$arr$`(480),
                    AFwS247S0000000_18.`get$arr$`(382)
                )

                ViewUtils5.setOnClickListener(
                    ACListenerS118S0200000_18(
                        minimumStyle,
                        this@SkuItemView,
                        11
                    ), this
                )

                commerceSizeGuideContainerFromXml.addView(this)
            }
        } else if (sizeGuideView != null) {
            ViewUtils5.setVisibility(View.VISIBLE, commerceSizeGuideContainerFromXml)
            ViewUtils5.removeAllViews(commerceSizeGuideContainerFromXml)
            ViewUtils5.setLayoutParams(sizeGuideView, ViewGroup.LayoutParams(-2, -2))
            commerceSizeGuideContainerFromXml.addView(sizeGuideView)
        } else {
            ViewUtils5.setVisibility(8, commerceSizeGuideContainerFromXml)
        }

        if (!style.isSelected()) {
            specIconView?.let {
                ViewUtils5.setVisibility(8, it)
            }
        } else {
            specIconView?.let {
                ViewUtils5.setVisibility(View.VISIBLE, it)
            }
            specIconView?.let {
                PaddingUtils.setPaddingTop(style.getPaddingTop(), it)
            }
            specIconView?.let {
                ViewUtils5.setOnClickListener(
                    OspClickListener(this, 53),
                    it
                )
            }
        }
        val selectedIndex = selectedIndex
        dataList?.let {
            val eleList = it.mapIndexed { elementIndex, item ->
                val image = item.image
                val ele: ExpandableSpecListener =
                    if ((data.isTopSkuModule == true || item.forceImage) && image != null) {
                        ImageSpecVO(image, item.subtitle, item.inStock, elementIndex == selectedIndex, item.salePropTag, data.isTopSkuModule, item.name)
                    } else if (image != null) {
                        val list = dataList
                        if (data.imageLayout && list != null && list.size > 6) {
                            ImageHorizontalSpecItem(image, item.name, item.inStock, elementIndex == selectedIndex, item.salePropTag)
                        } else {
                            ImageWithTextSpecVO(image, item.name, item.subtitle, item.inStock, elementIndex == selectedIndex, item.salePropTag)
                        }
                    } else {
                        TextSpecVO(item.name, item.subtitle, item.inStock, elementIndex == selectedIndex, item.salePropTag, null, item.extraText)
                    }

                ele.bindPresenter(style.getSizeConfig())
                ele.onBind()

                ele
            }

            specAdapter.submitList(
                eleList,
                ARunnableS23S0201000_18(
                    selectedIndex,
                    this,
                    data,
                    1
                )
            )
        }

        specAdapter.parent = this
        if (isFirstBind) {
            groupSelectorListener?.onInitialBind(this, groupIndex, dataList)
            isFirstBind = false
        }

        val computeState = SkuUtils.computeState(specInfo, style, specItems)
        currentSpecState = computeState
    }

    private val dataSize: Int
        get() {
            val size = dataList?.size
            return size ?: 0
        }

    private var specNameTextView: TuxTextView? = null

    var specNameTextFromXml: TuxTextView
        get() = specNameTextView ?: findViewById<TuxTextView>(R.id.v6l).also { specNameTextView = it }
        set(value) {
            specNameTextView = value
        }

    private var specContainerView: ConstraintLayout? = null

    var specContainerFromXml: ConstraintLayout
        get() = specContainerView ?: findViewById<ConstraintLayout>(R.id.v6f).also { specContainerView = it }
        set(value) {
            specContainerView = value
        }

    private var specNameDotView: TuxTextView? = null

    var specNameDotFromXml: TuxTextView
        get() = specNameDotView ?: findViewById<TuxTextView>(R.id.v6j).also { specNameDotView = it }
        set(value) {
            specNameDotView = value
        }

    private var specNameTextValueView: TuxTextView? = null

    var specNameTextValueFromXml: TuxTextView
        get() = specNameTextValueView ?: findViewById<TuxTextView>(R.id.v6n).also { specNameTextValueView = it }
        set(value) {
            specNameTextValueView = value
        }

    private var specNameTextLayoutView: LinearLayout? = null

    var specNameTextLayoutFromXml: LinearLayout
        get() = specNameTextLayoutView ?: findViewById<LinearLayout>(R.id.v6m).also { specNameTextLayoutView = it }
        set(value) {
            specNameTextLayoutView = value
        }

    private var specNameFullTextView: TuxTextView? = null

    var specNameFullTextFromXml: TuxTextView
        get() = specNameFullTextView ?: findViewById<TuxTextView>(R.id.v6k).also { specNameFullTextView = it }
        set(value) {
            specNameFullTextView = value
        }

    private var divideLineViewView: View? = null

    var divideLineViewFromXml: View
        get() = divideLineViewView ?: findViewById<View>(R.id.fm6).also { divideLineViewView = it }
        set(value) {
            divideLineViewView = value
        }

    private var commerceSizeGuideContainerView: FrameLayout? = null

    var commerceSizeGuideContainerFromXml: FrameLayout
        get() = commerceSizeGuideContainerView
            ?: findViewById<FrameLayout>(R.id.e94).also { commerceSizeGuideContainerView = it }
        set(value) {
            commerceSizeGuideContainerView = value
        }

    init {
        SkuPanelLayoutPreloader.inflate(ctx, R.layout.azh, this, true)
        specListFromXml.adapter = specAdapter
        specListFromXml.itemAnimator = null

        specListFromXml.layoutManager = ScrollTopLinearLayoutManager(ctx).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        specListFromXml.addOnScrollListener(MultiScrollListener3(this, 0))
        val halfScreenWidth = ((ScreenUtils6.screenWidth()) * 0.5).toInt()

        if (halfScreenWidth > 0) {
            specNameTextFromXml.maxWidth = halfScreenWidth
        }

        specListFromXml.clipChildren = false
        specListFromXml.clipToPadding = false
        specContainerFromXml.clipChildren = true
        specContainerFromXml.clipToPadding = false
        specIconView = findViewById(R.id.azv)
    }
}
