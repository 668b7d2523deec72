/*
 * Shows a panel with two option pickers, one for aspect ratio and one for duration, plus rows
 * whose visibility follows the creation type and the panel state. onActivityCreated paints the
 * background and subscribes to state properties from stateHolder(). Each change then recomputes a
 * label's text, the selected duration segment or which rows are visible, before both pickers are
 * bound and click handlers forward to actions(). The shared bindItemSelector resets a segmented
 * control, fills it from an item list and stretches its inner containers to full height. It then
 * preselects the segment matching the current state index, and picks made afterwards report their
 * index back through the supplied callback.
 */
package app.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class SceneSelectorPanel : BaseFragment2<AiCreateConfigurationState, EpaiCreateConfigActions>() {

    /**
     * Each view field is read through .value and looks its child up with requireView(), which
     * throws if the fragment has no view at that moment, so these must not be read before
     * onCreateView returns.
     */
    val subtitleContainer   = LazyFactory2.create { requireView().findViewById<LinearLayout>(R.id.ezp) }
    val subtitleIcon        = LazyFactory2.create { requireView().findViewById<TuxIconView>(R.id.ezq) }
    val subtitleSelector    = LazyFactory2.create { requireView().findViewById<SegmentedControl2>(R.id.ezr) }
    val subtitleText        = LazyFactory2.create { requireView().findViewById<TuxTextView>(R.id.ezs) }
    val subtitleLayout      = LazyFactory2.create { requireView().findViewById<ConstraintLayout>(R.id.ezt) }

    /**
     * The title group mirrors the subtitle group above but serves the duration picker.
     */
    val titleContainer      = LazyFactory2.create { requireView().findViewById<LinearLayout>(R.id.f00) }
    val titleIcon           = LazyFactory2.create { requireView().findViewById<TuxIconView>(R.id.f01) }
    val titleSelector       = LazyFactory2.create { requireView().findViewById<SegmentedControl2>(R.id.f02) }
    val titleText           = LazyFactory2.create { requireView().findViewById<TuxTextView>(R.id.f03) }
    val titleLayout         = LazyFactory2.create { requireView().findViewById<ConstraintLayout>(R.id.f04) }

    val titleOptionRow      = LazyFactory2.create { requireView().findViewById<LinearLayout>(R.id.f0j) }
    val secondaryRow        = LazyFactory2.create { requireView().findViewById<LinearLayout>(R.id.f0n) }
    /**
     * Fields named as listener targets receive the click handlers set at the end of
     * onActivityCreated.
     */
    val secondaryListenerTarget = LazyFactory2.create { requireView().findViewById<LinearLayout>(R.id.ezn) }
    val extraRow             = LazyFactory2.create { requireView().findViewById<LinearLayout>(R.id.ezu) }
    val firstItemListenerTarget = LazyFactory2.create { requireView().findViewById<LinearLayout>(R.id.f0d) }
    val extraRowLabel        = LazyFactory2.create { requireView().findViewById<LinearLayout>(R.id.f0o) }
    val thirdListenerTarget  = LazyFactory2.create { requireView().findViewById<LinearLayout>(R.id.f0p) }
    val footerLabel          = LazyFactory2.create { requireView().findViewById<LinearLayout>(R.id.f0q) }
    val detailRow            = LazyFactory2.create { requireView().findViewById<LinearLayout>(R.id.juo) }

    override fun onShow() {
        // The alpha is restored only when the block handed to HandlerHook.viewPost runs, so the
        // panel stays invisible until that queued work executes.
        mView.alpha = 0f  // 先设为透明
        HandlerHook.viewPost(mView) {
            mView.alpha = 1f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        // The theme is set before inflating so the inflated views can resolve their attributes
        // against it.
        setTheme(R.style.x2)
        // attachToRoot is false because the container attaches the returned view itself.
        return inflater.inflate(R.layout.c66, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The fill comes from a theme attribute resolved against the scene context, so the
        // background follows the active theme rather than a fixed color.
        val panelBg = GradientDrawableBuilder().apply {
            colorAttr = R.attr.yq
        }.build(requireSceneContext())
        mView.background = panelBg

        // --- 订阅状态变更 ---

        observeState(stateHolder(), PanelUITypeProperty2, Lifecycle.State.STARTED) {
            // The observed panel UI type is passed straight in as the creation type, which is the
            // only observer here that can select the TEMPLATE branch.
            updateVisibility(it)
        }

        // This observer, like those for model, style name and prompt rephraser below, always
        // passes BAU to updateVisibility, whatever the current panel UI type.
        observeState(stateHolder(), StylePanelEntryVisibleProperty, Lifecycle.State.STARTED) {
            updateVisibility(CreationType.BAU)
        }

        // 画面比例
        bindState(stateHolder(), AspectRatioStateAutoProperty) {
            updateSubtitleText(it)
        }

        observeState(stateHolder(), SupportedAspectRatiosProperty, Lifecycle.State.STARTED) {
            // When the supported ratio list changes, the current index is re-read so the label
            // shows the entry at that same index in the new list.
            updateSubtitleText(stateHolder().state.aspectRatioState)
        }

        // 时长
        observeState(stateHolder(), SupportedDurationsProperty, Lifecycle.State.STARTED) {
            // The text is rebuilt for the same duration index whenever the supported seconds list
            // changes.
            updateTitleText(stateHolder().state.durationState)
        }

        // 当前选中比例 → 更新 subtitle 文字
        observeState(stateHolder(), AspectRatioStateProperty, Lifecycle.State.STARTED) {
            updateSubtitleText(stateHolder().state.aspectRatioState)
        }
        // 当前选中时长 → 更新 title 文字
        observeState(stateHolder(), DurationStateProperty, Lifecycle.State.STARTED) {
            updateTitleText(stateHolder().state.durationState)
        }

        // 时长值 → 更新 title 选中分段
        observeState(stateHolder(), DurationProperty, Lifecycle.State.STARTED) {
            // A change to the raw duration value moves the highlighted segment, while the label
            // text is handled by the durationState observer.
            syncTitleSelection()
        }

        observeState(stateHolder(), ModelProperty, Lifecycle.State.STARTED) {
            updateVisibility(CreationType.BAU)
        }

        observeState(stateHolder(), StyleNameStateProperty, Lifecycle.State.STARTED) {
            updateVisibility(CreationType.BAU)
        }

        observeState(stateHolder(), PromptRephraserProperty, Lifecycle.State.STARTED) {
            updateVisibility(CreationType.BAU)
        }

        // --- 绑定选择器 ---
        bindSubtitle()
        // bindTitle returns early without binding if there is no scene context at this point.
        bindTitle()

        // --- 点击监听 ---
        firstItemListenerTarget.value.setOnClickListener {
            actions().openStylePanel(CreationType.BAU)
        }
        secondaryListenerTarget.value.setOnClickListener { }
        thirdListenerTarget.value.setOnClickListener {
            actions().openModelPanel(CreationType.BAU)
        }
    }

    // --- Subtitle 绑定 ---

    fun bindSubtitle() {
        // The aspect-ratio picker uses the SUBTITLE rule, so the preselected segment is found by
        // matching an item's subtitle. Its fixed segment width applies only when exactly two
        // ratios are offered.
        bindItemSelector(
            container = subtitleContainer.value,
            iconLayout = subtitleLayout.value,
            labelIcon = subtitleIcon.value,
            segmentedControl = subtitleSelector.value,
            labelText = subtitleText.value,
            itemsProvider = {
                CropRatioUtils.buildTuxItems(requireSceneContext())
            },
            onItemSelected = { index ->
                actions().onAspectRatioSelected(index)
            },
            selectedIndexProvider = {
                stateHolder().state.aspectRatioState
            },
            iconRule = SegmentBottomIconRule.SUBTITLE,
            fixedWidthDp = SUBTITLE_FIXED_WIDTH_DP,
        )
    }

    // --- Title 绑定（时长） ---

    fun bindTitle() {
        // The context is captured once and reused by the items lambda, which reads the current
        // supported durations in seconds when bindItemSelector runs.
        val ctx = getSceneContext() ?: return
        bindItemSelector(
            container = titleContainer.value,
            iconLayout = titleLayout.value,
            labelIcon = titleIcon.value,
            segmentedControl = titleSelector.value,
            labelText = titleText.value,
            itemsProvider = {
                val secondsList = stateHolder().state.supportedDurationsSec
                CropRatioUtils.buildSecondsItems(ctx, secondsList)
            },
            onItemSelected = { index ->
                actions().onDurationSelected(index)
            },
            selectedIndexProvider = {
                stateHolder().state.durationState
            },
            iconRule = SegmentBottomIconRule.TITLE,
            fixedWidthDp = null,
        )
    }

    // --- Title 选中分段同步 ---

    fun syncTitleSelection() {
        // Nothing happens without a scene context or when no durations are supported.
        val sceneContext = getSceneContext() ?: return
        val secondsList = stateHolder().state.supportedDurationsSec
        if (secondsList.isEmpty()) {
            return
        }
        // 时长（毫秒）有效时换算为秒，否则按时长下标取值
        val duration = stateHolder().state.duration
        // Duration is treated as milliseconds and integer division truncates, so 15000 and 15999
        // both give 15 seconds.
        val selectedSeconds = if (duration != null && duration > 0) {
            duration / 1000
        } else {
            // With no usable duration and no duration index, the current selection is left alone.
            // Otherwise the index picks the seconds value, for example index 1 over [5, 10, 15]
            // gives 10.
            val durationIndex = stateHolder().state.durationState ?: return
            secondsList.getOrNull(durationIndex)
        }
        if (selectedSeconds != null) {
            val items = CropRatioUtils.buildSecondsItems(sceneContext, secondsList)
            // indexOf returns the first match, or -1 when the seconds value is not offered. For
            // example, 20 seconds against [5, 10, 15] takes the fallback path.
            val selectedIndex = secondsList.indexOf(selectedSeconds)
            var selectedTitle = if (selectedIndex >= 0) {
                items.getOrNull(selectedIndex)?.title?.trim()?.takeIf { it.isNotEmpty() }
            } else {
                null
            }
            // The fallback label comes from the item at durationState, covering a duration that is
            // not in the supported list.
            val fallbackTitle = stateHolder().state.durationState?.let { state ->
                items.getOrNull(state)?.title?.trim()?.takeIf { it.isNotEmpty() }
            }
            if (selectedTitle == null) {
                if (fallbackTitle == null) {
                    return
                }
                selectedTitle = fallbackTitle
            }
            // The item's title is matched against segment subtitles, the same pairing
            // bindItemSelector uses for the TITLE rule.
            titleSelector.value.selectSegmentBySubtitle(selectedTitle)
        }
    }

    // --- 文字更新 ---

    fun updateSubtitleText(state: Int?) {
        // A null index leaves the current label unchanged.
        val index = state ?: return
        // An empty supported list falls back to the default ratio keys, so the label can still be
        // filled before supported ratios arrive.
        val ratioKeys = stateHolder().state.supportedAspectRatios.ifEmpty {
            CropRatioUtils.defaultRatioKeys()
        }
        // Blank or out-of-range keys become null and end up clearing the label.
        var text = ratioKeys.getOrNull(index)?.trim()?.takeIf { it.isNotEmpty() }

        // "保持比例" key → 显示资源文案
        if (text != null && text == "keep_ratio") {
            // Without a scene context the raw key is shown as it is.
            text = getSceneContext()?.getString(R.string.ck_) ?: text
        }

        subtitleText.value.text = text.orEmpty()
    }

    fun updateTitleText(state: Int?) {
        // If the index is out of range or there is no scene context, the label becomes empty
        // rather than keeping stale text.
        val index = state ?: return
        val seconds = stateHolder().state.supportedDurationsSec

        val text = getSceneContext()
            ?.let { ctx ->
                CropRatioUtils.buildSecondsItems(ctx, seconds).getOrNull(index)?.title
            }
        titleText.value.text = text.orEmpty()
        seconds.getOrNull(index)
    }

    // --- 显示/隐藏控制 ---

    fun updateVisibility(creationType: CreationType) {
        // 模型数量 < 3 时隐藏扩展行
        if (stateHolder().state.modelList.size < 3) {
            // This method only hides the extra row; nothing here makes it visible again. For
            // example, two models hide it, and four models leave it as it already was.
            extraRow.value.visibility = View.GONE
        }

        // BAU hides the duration picker and shows the style row only when its entry flag is set.
        // TEMPLATE shows the duration picker and shows the detail row unless a template is being
        // created. Any other type leaves all three rows untouched.
        when (creationType) {
            CreationType.BAU -> {
                titleContainer.value.visibility = View.GONE
                titleOptionRow.value.visibility =
                    if (stateHolder().state.isStylePanelEntryVisible) View.VISIBLE else View.GONE
                detailRow.value.visibility = View.GONE
            }
            CreationType.TEMPLATE -> {
                titleContainer.value.visibility = View.VISIBLE
                titleOptionRow.value.visibility = View.GONE
                detailRow.value.visibility =
                    if (stateHolder().state.isCreateTemplate) View.GONE else View.VISIBLE
            }
            else -> {}
        }
    }

    companion object {
        /**
         * This width, in dp, is handed to the subtitle picker and used only when it has exactly
         * two segments.
         */
        private val SUBTITLE_FIXED_WIDTH_DP = 96

        // --- 通用 Item Selector 绑定 ---

        @JvmStatic
        fun bindItemSelector(
            container: View?,
            iconLayout: ConstraintLayout?,
            labelIcon: TuxIconView?,
            segmentedControl: SegmentedControl2?,
            labelText: TuxTextView?,
            itemsProvider: () -> List<TitleSegment2>,
            onItemSelected: (Int) -> Unit,
            selectedIndexProvider: () -> Int?,
            iconRule: SegmentBottomIconRule,
            fixedWidthDp: Int?,
        ) {
            // Items are fetched once per bind, so later state changes do not refill the control
            // unless it is bound again.
            val items = itemsProvider()

            // The control's pending animation, indicator and layout are reset before new segments
            // are added, so a rebind starts from a quiet state.
            segmentedControl?.apply {
                pendingAnimation = null
                animator?.cancel()
                indicator.visibility = View.GONE
                resetLayout(segmentLayout)
                relayoutSegments()
                updateLayoutFlags()
                initAccessibility()
                requestLayout()
                invalidate()
            }
            labelIcon?.visibility = View.GONE

            // 无选项则隐藏
            if (items.isEmpty()) {
                // With no items, the container and icon layout are hidden and the rest of the
                // setup, including selection and the listener, is skipped.
                container?.setVisibility(View.GONE)
                iconLayout?.setVisibility(View.GONE)
                return
            }

            container?.setVisibility(View.VISIBLE)
            iconLayout?.setVisibility(View.VISIBLE)

            // 单个选项 → 显示标签文字，多个选项 → 显示分段选择器
            val showSegment = items.size > 1
            if (showSegment) {
                // 多选时移除背景
                iconLayout?.setBackground(null)
                labelText?.setVisibility(View.GONE)
            } else {
                labelText?.setVisibility(View.VISIBLE)
            }

            segmentedControl?.apply {
                setEnabled(showSegment)
                // Visibility follows the enabled flag, so a single-item list hides the control.
                setVisibility(if (isEnabled) View.VISIBLE else View.GONE)
                size = SegmentSize.SMALL
                widthRule = WidthRule.FIXEDWIDTH
                variant = SegmentVariant.RECTANGLE
                material = MaterialStyle.THICK
                // For example, 2 items with fixedWidthDp 96 give 96 dp segments, while 3 items, or
                // the title picker's null, clear the fixed width.
                fixedSegmentWidthDp = if (items.size == 2) fixedWidthDp else null

                for (item in items) {
                    addSegment(item)
                }

                layoutParams?.apply {
                    // Stretching runs only for a positive fixed height. MATCH_PARENT (-1) and
                    // WRAP_CONTENT (-2) are negative, so they skip it.
                    if (height > 0) {
                        // 将所有嵌套容器高度设为 MATCH_PARENT
                        val wrapper = findViewById<FrameLayout>(R.id.nj4)
                        val frame = findViewById<FrameLayout>(R.id.bf9)
                        val layout = findViewById<LinearLayout>(R.id.twk)

                        wrapper?.apply {
                            getLayoutParams()?.run {
                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            // Reassigning the same params object through the setter makes the view
                            // pick up the new height.
                            layoutParams = getLayoutParams()
                        }
                        frame?.apply {
                            getLayoutParams()?.run {
                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            layoutParams = getLayoutParams()
                        }
                        layout?.apply {
                            getLayoutParams()?.run {
                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            layoutParams = getLayoutParams()
                            gravity = android.view.Gravity.CENTER_VERTICAL

                            // Each segment child whose params are LinearLayout ones is forced to
                            // full height, together with its two inner views, so the segments fill
                            // the control vertically.
                            children.forEach { child ->
                                if (child.layoutParams is LinearLayout.LayoutParams) {
                                    (child.layoutParams as LinearLayout.LayoutParams).apply {
                                        if (this.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                                            this.height = ViewGroup.LayoutParams.MATCH_PARENT
                                            child.layoutParams = this
                                        }

                                        // 扩大内层子视图至填充父容器
                                        child.findViewById<FrameLayout>(R.id.twa)?.apply {
                                            getLayoutParams()?.run {
                                                height = ViewGroup.LayoutParams.MATCH_PARENT
                                            }
                                            layoutParams = getLayoutParams()
                                        }
                                        child.findViewById<LinearLayout>(R.id.twb)?.apply {
                                            getLayoutParams()?.run {
                                                height = ViewGroup.LayoutParams.MATCH_PARENT
                                            }
                                            layoutParams = getLayoutParams()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                val selectedIndex = selectedIndexProvider()
                if (selectedIndex != null && selectedIndex in items.indices) {
                    when (iconRule) {
                        SegmentBottomIconRule.TITLE -> {
                            val selectedTitle = items.getOrNull(selectedIndex)?.title?.trim()?.takeIf {
                                it.isNotEmpty()
                            }
                            // Under the TITLE rule, the item's title is matched against segment
                            // subtitles.
                            selectSegmentBySubtitle(selectedTitle)
                        }
                        SegmentBottomIconRule.SUBTITLE -> {
                            val selectedSubtitle = items.getOrNull(selectedIndex)?.subtitle?.trim()?.takeIf {
                                it.isNotEmpty()
                            }
                            // Under the SUBTITLE rule, the item's subtitle is matched against
                            // segment titles.
                            selectSegmentByTitle(selectedSubtitle)
                        }
                    }
                } else {
                    when (iconRule) {
                        SegmentBottomIconRule.TITLE -> selectSegmentBySubtitle(null)
                        SegmentBottomIconRule.SUBTITLE -> selectSegmentByTitle(null)
                    }
                    // A missing or out-of-range index clears the selection and reports index 0.
                    // For example, a null state with three items calls onItemSelected(0), so the
                    // state moves to the first item.
                    onItemSelected(0)
                }
                // The listener is installed after the initial selection, so only changes made
                // after binding reach onItemSelected through it.
                onSelectedChangeListener = IntCallbackAdapter(onItemSelected)
            }
        }
    }
}
