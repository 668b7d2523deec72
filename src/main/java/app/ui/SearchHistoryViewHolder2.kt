package app.ui

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.model.SearchHistory
import com.ss.android.ugc.aweme.search.pages.middlepage.historytag.ui.HistoryLiveLottieDrawable
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AwS536S0100000_9
import kotlin.jvm.internal.AwS69S1300000_9
import callbacks.HistoryClickListener
import callbacks.HistoryRunnable

class SearchHistoryViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    val contentWidth: Int =
        ScreenUtils10.getScreenWidth(view.context) - DimenUtils3.dpToPx(DpConverter.dp(88))
    var history: SearchHistory? = null
    var sourceTag: String? = null
    var searchSessionId: String = ""
    var searchPosition: String = ""
    var enterFrom: String = ""

    var lastBindId: Long = 0L

    val layoutLazy = LazyFactory2.lazyOf(
        AwS536S0100000_9(
            view,
            1246
        )
    )
    val maxCountLazy = LazyFactory2.lazyOf(
        AwS536S0100000_9(
            view,
            1245
        )
    )

    val musicIconLazy = LazyFactory2.lazyOf(
        AFwS183S0000000_9.`get$arr$`(
            490
        )
    )
    val clockIconLazy = LazyFactory2.lazyOf(
        AFwS183S0000000_9.`get$arr$`(
            491
        )
    )
    val musicNoteDrawable: TuxIconDrawable? = if (DeviceConfig.useNewIcons()) IconDrawableBuilder().apply {
        width = DimenUtils3.dpToPx(DpConverter.dp(16))
        height = DimenUtils3.dpToPx(DpConverter.dp(16))
        iconRes = R.raw.icon_music_note_s_alt_fill
        tint = R.attr.a0z
    }.build(view.context) else null
    val clockDrawable: TuxIconDrawable? = if (DeviceConfig.useNewIcons()) IconDrawableBuilder().apply {
        width = DimenUtils3.dpToPx(DpConverter.dp(16))
        height = DimenUtils3.dpToPx(DpConverter.dp(16))
        iconRes = R.raw.icon_clock_fill
        tint = R.attr.a0z
    }.build(view.context) else null
    val historyStore: SearchHistoryStore = HistoryFactory.createStore(null)

    var startIconView: TuxIconView? = null
    var textLayoutView: BalancedTextView? = null
    var titleView: TuxTextView? = null

    var liveLottieDrawable: HistoryLiveLottieDrawable? = null

    var translationJob: Job2? = null

    var hasPosted = false

    init {
        view.findViewById<View>(R.id.to0)

        val stickyStub = view.findViewById<ViewStub>(R.id.vs_his_start_icon)
        if (!DeviceCheck.isSupported()) {
            val inflated = stickyStub.inflate()
            startIconView = inflated.findViewById<TuxIconView>(R.id.tmb)
        }

        if (DeviceConfig.useTextLayoutView()) {
            val layoutStub = view.findViewById<ViewStub>(R.id.vs_his_tvl)
            textLayoutView = layoutStub?.inflate()?.findViewById(R.id.zrr)
        } else {
            val titleStub = view.findViewById<ViewStub>(R.id.vs_his_tv)
            if (BooleanFlagX.isFlagEnabled() || HistoryGate.enabled) {
                titleStub?.setLayoutResource(R.layout.f2v)
            }
            titleView = titleStub?.inflate()?.findViewById<TuxTextView>(R.id.yxw)
        }
        if (DualBooleanFlag.isSecondaryEnabled()) {
            liveLottieDrawable = HistoryLiveLottieDrawable(
                if (DeviceConfig.useTextLayoutView()) (textLayoutView ?: itemView) else
                    (titleView ?: itemView)
            )
        }
        titleView?.setTuxFont(CodeSelector.getCode())
        ViewUtils2.applyStyle(
            view.findViewById<FrameLayout>(R.id.f_8),
            HistoryStyles.defaultStyle,
        )
        ViewAlphaUtil.setPressedForeground(view, 0f)
        ViewUtils2.setClickListener(
            view.findViewById<TuxIconView>(R.id.kyv),
            HistoryClickListener(this, 51),
        )
        view.addOnAttachStateChangeListener(HistoryAttachListener(view, this))
    }

    fun bind(
        history: SearchHistory?,
        enterFrom: String,
        searchSessionId: String,
        searchPosition: String,
        sourceTag: String,
    ) {
        this.history = history
        this.enterFrom = enterFrom
        this.searchSessionId = searchSessionId
        this.searchPosition = searchPosition
        this.sourceTag = sourceTag

        val originalKeyword = history?.keyword ?: ""
        val keyword2 = SpannableString(originalKeyword)

        if (DeviceConfig.useTextLayoutView()) {
            val bindCallback = AwS69S1300000_9(
                history,
                this,
                originalKeyword,
                keyword2,
                1,
            )
            if (HistoryGate.enabled) {
                translationJob?.cancel(null)
                val fragment = SearchFragmentResolver.findFragmentForView(itemView)
                val lc = fragment?.lifecycleScope
                translationJob = if (fragment != null && lc != null) {
                    CoroutineLauncher4.launch(
                        lc,
                        Dispatchers2.dispatcher,
                        null,
                        SearchHistoryBindCoroutine(bindCallback, null),
                        2,
                    )
                } else {
                    null
                }
            } else {
                ExecutorHolder.getExecutor().execute(HistoryRunnable(bindCallback, 105))
            }
        } else if (BooleanFlagX.isFlagEnabled() || HistoryGate.enabled) {
            if (HistoryRowCheck.check(history, itemView)) {
                val prefix = SpannableStringBuilder()
                appendBullet(
                    DimenUtils3.dpToPx(DpConverter.dp(4)),
                    prefix,
                )
                val searchPos = SAFHelper.resolveSearchPosition(
                    ActivityResolver2.findActivity(itemView.context),
                    itemView,
                )
                val type = history?.resolveType(searchPos ?: 0) ?: HistoryItemType.NONE.value
                val drawableValue =
                    DualBooleanFlag.primaryValue.value as Number
                if (drawableValue.toInt() == 2 && type == HistoryItemType.LIVE.value) {
                    HistoryTextRenderer.applyLiveIcon(
                        prefix,
                        liveLottieDrawable,
                        itemView.context,
                    )
                    liveLottieDrawable?.onVisibilityChanged(true)
                } else {
                    HistoryTextRenderer.applyIcon(
                        prefix,
                        HistoryTextRenderer.iconFor(type),
                        itemView.context,
                    )
                }
                (titleView as? RichTextView)?.setRichContent(
                    keywordText = keyword2,
                    prefixSpan = prefix,
                    isThemeChanged = true,
                )
            } else {
                (titleView as? RichTextView)?.setRichContent(
                    keywordText = keyword2,
                    prefixSpan = null,
                    isThemeChanged = false,
                )
            }
        } else {
            titleView?.text = keyword2
        }

        if (DeviceConfig.useNewIcons()) {
            val iconDrawable =
                if (StringUtils3.isNotEmpty(history?.musicId)) musicNoteDrawable else clockDrawable
            startIconView?.setImageDrawable(iconDrawable)
        } else {
            val iconBuilder =
                if (StringUtils3.isNotEmpty(history?.musicId)) musicIconLazy.value as IconDrawableBuilder else
                    clockIconLazy.value as IconDrawableBuilder
            startIconView?.setTuxIcon(iconBuilder)
        }

        if (!hasPosted) {
            hasPosted = true
            HandlerHook.viewPost(itemView, HistoryRunnable(this, 106))
        }
    }

    fun getMaxCount(): Int = (maxCountLazy.value as Number).toInt()

    fun reportShow(
        resolvedKeyword: String,
        pageKey: String,
        isInitial: Boolean,
    ) {
        val cache: SearchHistory? = history
        val effective: HashMap<String, String>?
        if (BooleanFlagX.isFlagEnabled() && cache != null) {
            val searchPos = SAFHelper.resolveSearchPosition(
                ActivityResolver2.findActivity(itemView.context),
                itemView,
            )
            val posIndex = searchPos ?: 0
            if (HistoryGate.enabled) {
                val statusMap = cache.statusMap
                val richInfoMap = cache.richInfoMap
                effective = if (statusMap != null && richInfoMap != null) {
                    if ((statusMap[posIndex] ?: false)) null
                    else {
                        val info = richInfoMap[posIndex]
                        if (info == null) {
                            cache.searchExtraParams
                        } else if (info.iconType != cache.historySearchIntentType) {
                            null
                        } else if (!HistoryWordFilter.isEligibleWord(cache.keyword)) {
                            cache.searchExtraParams
                        } else {
                            val sub = info.subTitle
                            if (sub != null && sub.isNotEmpty()) null else
                                cache.searchExtraParams
                        }
                    }
                } else {
                    cache.searchExtraParams
                }
            } else {
                effective = cache.searchExtraParams
            }
        } else {
            effective = null
        }
        val deError = BooleanFlagX.isFlagEnabled()
        val resolvedType = if (deError && cache != null) {
            val sp = SAFHelper.resolveSearchPosition(
                ActivityResolver2.findActivity(itemView.context),
                itemView,
            )
            cache.resolveType(sp ?: 0)
        } else {
            null
        }
        val iconTypeName = if (deError) HistoryIconTypes.typeName(resolvedType) else null
        val posTag = if (TripleFlag.isEnabled()) cache?.getPositionTag(getMaxCount()) else null
        SearchNavigator.navigateToSearch(
            lifecycleOwner = FragmentFinder.findFragment(itemView),
            context = itemView.context,
            keyword = resolvedKeyword,
            enterFrom = pageKey,
            isInitial = isInitial,
            searchExtraParams = effective,
            historySearchPositionTag = posTag,
            historySearchPositionIconType = iconTypeName,
        )
    }

    companion object {
        const val initialType = 0
    }
}
