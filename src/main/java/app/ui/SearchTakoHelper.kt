/*
 * Caches carry-in items per search session and builds the search header entry that opens a tako
 * page. ZeroCheckGate.isZero() picks between two storage modes: when it is true, a nested map is
 * keyed by session and then by provider doc id; otherwise, one item is kept per session.
 * cacheCarryInItem writes and getCarryInItem reads, so both must see the same gate value to meet.
 * bindHeaderLayout themes the header and wires its click, while openTakoPage gathers keyword, tab
 * and JSON extras from the search context into a route request.
 */
package app.ui

import Y.ACListenerS109S0200000_9
import Y.AObserverS196S0100000_9
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.discover.model.SearchStateViewModel
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.core.ability.ISearchContainerPageAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.tako.model.TakoSearchCarryInItem
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ConcurrentHashMap
import kotlin.text.a0

object SearchTakoHelper {
    /**
     * Flat-mode store: one item per session id.
     */
    val carryInItemMap = ConcurrentHashMap<String, TakoSearchCarryInItem>()
    /**
     * Nested-mode store: maps a session id to a map from a provider doc id or "default_doc_id" to
     * an item.
     */
    val docCarryInItemMap = ConcurrentHashMap<String, ConcurrentHashMap<String, TakoSearchCarryInItem>>()

    fun getCarryInItem(sessionId: String?, tabName: String?, providerDocIdStr: String?): TakoSearchCarryInItem? {
        // In flat mode an empty map short-circuits; nested mode always goes on to the lookup.
        if (carryInItemMap.isEmpty() && !ZeroCheckGate.isZero()) return null
        // Any tab other than the top tab, including a null name, yields null.
        if (tabName != SearchTab.TOP.tabName) return null
        return if (ZeroCheckGate.isZero()) {
            val map = docCarryInItemMap
            if (map.containsKey(sessionId)) {
                val nested = map[sessionId]
                // A null provider id falls back to the "default_doc_id" entry, which
                // cacheCarryInItem writes for every cached doc.
                nested?.get(providerDocIdStr ?: "default_doc_id")
            } else null
        } else {
            val map = carryInItemMap
            if (map.containsKey(sessionId)) map[sessionId] else null
        }
    }

    /**
     * Reserves a strip as wide as rightClickContainer, on the right in RTL or on the left
     * otherwise, by padding the first child and clipping to the rest. Example in LTR: a 1080 px
     * tab with a 200 px container gives left padding 200 and clip rect (200, 0, 1080, height).
     */
    fun applyTabClip(tabView: TabLayout2, isRtl: Boolean, rightClickContainer: View, clipRect: Rect) {
        if (isRtl) {
            val child = tabView.getChildAt(0)
            if (child != null) {
                child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), rightClickContainer.width, child.getPaddingBottom())
            }
            clipRect.set(0, 0, tabView.width - rightClickContainer.width, tabView.height)
        } else {
            val child = tabView.getChildAt(0)
            if (child != null) {
                child.setPadding(rightClickContainer.width, child.getPaddingTop(), child.getPaddingRight(), child.getPaddingBottom())
            }
            clipRect.set(rightClickContainer.width, 0, tabView.width, tabView.height)
        }
        tabView.clipBounds = clipRect
    }

    fun observeSearchState(fragment: Fragment, activity: HostActivity, sessionId: String?) {
        val isMiddlePage = BooleanHolder().apply { element = true }
        val vm = SafViewModelProviders.getViewModelProviderForFragment(fragment, activity).get(SearchStateViewModel::class.java)
        val owner = SAFHelper.getLifecycleOwner(fragment, activity)
        vm.backToMiddle.observe(owner, AObserverS196S0100000_9(isMiddlePage, 114))
        vm.searchState.observe(owner, SearchStateObserver(sessionId, isMiddlePage))
    }

    /**
     * Styles the header from experiment and theme flags, then installs a click listener that
     * receives headerLayout and searchParam.
     */
    fun bindHeaderLayout(headerLayout: FrameLayout, searchParam: SearchResultParam?, toBright: Boolean?, toolbarBgColor: Int?) {
        // With toBright true, attributes resolve against the x2 style, so colors come from that
        // theme.
        val context = if (toBright == true) ThemedContext(headerLayout.context, R.style.x2) else headerLayout.context
        val toolbarBackground = headerLayout.findViewById<View>(R.id.hvl)
        toolbarBackground.background = if (toolbarBgColor != null) ColorDrawable(toolbarBgColor) else null
        val rightClickContainer = headerLayout.findViewById<LinearLayout>(R.id.myt)
        val cardJsonSuffix = headerLayout.findViewById<TuxIconView>(R.id.jhr)
        val strokeColor = requireNotNull(ThemeAttrResolver.resolveAttr(R.attr.a0t, context))
        // Value 0 gives 16 dp corners except a 2 dp bottom-right, plus 9 dp padding on the start
        // side (right in RTL, left otherwise); any other value gives a uniform 16 dp radius and
        // leaves padding alone.
        if (Experiment.rightClickContainer.value.toInt() == 0) {
            val builder = GradientDrawableBuilder()
            builder.backgroundColor = getBackgroundColor()
            builder.strokeColor = resolveStyleAttr(context)
            builder.topLeftRadius = DpConverter2.dpToPx(16)
            builder.topRightRadius = DpConverter2.dpToPx(16)
            builder.bottomRightRadius = DpConverter2.dpToPx(2)
            builder.bottomLeftRadius = DpConverter2.dpToPx(16)
            rightClickContainer.background = builder.build(rightClickContainer.context)
            ViewUtils5.setVisibility(cardJsonSuffix, 8)
            if (RtlUtils4.isRtl(headerLayout.context)) {
                val paddingEnd = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(9))
                rightClickContainer.setPadding(rightClickContainer.paddingLeft, rightClickContainer.paddingTop, paddingEnd, rightClickContainer.paddingBottom)
            } else {
                rightClickContainer.setPadding(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(9)), rightClickContainer.paddingTop, rightClickContainer.paddingRight, rightClickContainer.paddingBottom)
            }
        } else {
            val builder = GradientDrawableBuilder()
            builder.backgroundColor = getBackgroundColor()
            builder.strokeColor = resolveStyleAttr(context)
            builder.cornerRadius = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(16)).toFloat()
            rightClickContainer.background = builder.build(rightClickContainer.context)
            ViewUtils5.setVisibility(cardJsonSuffix, 0)
        }
        // The icon block runs only for device type 1 with TakoIconSetting at 1; otherwise jhs is
        // left untouched.
        if (ExperimentHelper5.getDeviceType() == 1 && (TakoIconSetting.flag.value as Number).toInt() == 1) {
            val cardThemeColor = headerLayout.findViewById<TuxIconView>(R.id.jhs)
            ViewUtils5.setVisibility(cardThemeColor, 0)
            // When enabled, the icon is a sized player-state icon, created with the a0r color when
            // bright; when disabled, it is a raw bitmap, using the dark variant in dark mode or
            // when bright.
            if (isTakoEnabled()) {
                ViewPaddingHelper2.applyPadding(0, cardThemeColor)
                val size = headerLayout.context.resources.getDimensionPixelSize(R.dimen.ae_)
                if (toBright == true) {
                    cardThemeColor.setTuxIcon(delegate.getPlayerState().createIcon(null, ThemeAttrResolver.resolveAttr(R.attr.a0r, context), size, size, false))
                } else {
                    cardThemeColor.setTuxIcon(delegate.getPlayerState().createIconOfSize(size, size))
                }
            } else {
                cardThemeColor.setIconRes(if (DarkModeChecker3.isDarkMode(headerLayout.context) || toBright == true) R.raw.icon_bitmap_tako_new_dark else R.raw.icon_bitmap_tako_new_light)
            }
        }
        val titleText = headerLayout.findViewById<TextView>(R.id.zlj)
        val titleColor = requireNotNull(ThemeAttrResolver.resolveAttr(R.attr.a0r, context))
        titleText.setTextColor(titleColor)
        val showDarkText = SettingPairI.flagValue.value as Boolean
        // The two tails differ only in the title string (tgq here, tka below). Their fade and
        // click wiring is duplicated, so a change to one must be made in both.
        if (!showDarkText && (getThemeMode() == 0 || getThemeMode() == 1)) {
            titleText.setText(R.string.tgq)
            val strokeDrawable = headerLayout.findViewById<View>(R.id.h6m)
            // Without a toolbar color, the fade starts from the theme's bw attribute, and
            // requireNotNull throws if that does not resolve.
            var bgColor = if (toolbarBgColor != null) toolbarBgColor else requireNotNull(ThemeAttrResolver.resolveAttr(R.attr.bw, headerLayout.context))
            if (strokeDrawable != null) {
                val direction = if (RtlUtils4.isRtl(headerLayout.context)) GradientDrawable.Orientation.RIGHT_LEFT else GradientDrawable.Orientation.LEFT_RIGHT
                // Opaque bgColor fades to the same color at alpha 0, starting from the right edge
                // in RTL and the left edge otherwise.
                val colors = intArrayOf(bgColor, ColorUtils8.withAlpha(bgColor, 0))
                strokeDrawable.background = GradientDrawable(direction, colors)
            }
            rightClickContainer.setTouchListenerWithHandler(null)
            rightClickContainer.setClickListener(ACListenerS109S0200000_9(headerLayout, searchParam, 13))
            return
        }
        titleText.setText(R.string.tka)
        val strokeDrawable2 = headerLayout.findViewById<View>(R.id.h6m)
        var bgColor2 = if (toolbarBgColor != null) toolbarBgColor else requireNotNull(ThemeAttrResolver.resolveAttr(R.attr.bw, headerLayout.context))
        if (strokeDrawable2 != null) {
            val direction = if (RtlUtils4.isRtl(headerLayout.context)) GradientDrawable.Orientation.RIGHT_LEFT else GradientDrawable.Orientation.LEFT_RIGHT
            val colors = intArrayOf(bgColor2, ColorUtils8.withAlpha(bgColor2, 0))
            strokeDrawable2.background = GradientDrawable(direction, colors)
        }
        rightClickContainer.setTouchListenerWithHandler(null)
        rightClickContainer.setClickListener(ACListenerS109S0200000_9(headerLayout, searchParam, 13))
    }

    /**
     * Nested mode stores the item under the doc's provider id when present and always under
     * "default_doc_id", so the latest doc becomes the session default. A null conversion stores
     * nothing.
     */
    fun cacheCarryInItem(doc: SearchMixFeed, sessionId: String) {
        if (ZeroCheckGate.isZero()) {
            val item = doc.toCarryInItem() ?: return
            val nested = docCarryInItemMap[sessionId] ?: ConcurrentHashMap()
            doc.providerDocIdStr?.let { nested[it] = item }
            nested["default_doc_id"] = item
            docCarryInItemMap[sessionId] = nested
        } else {
            // Flat mode replaces only an entry for a session already present, and it leaves that
            // entry unchanged when conversion returns null; this method never adds a session.
            if (carryInItemMap[sessionId] != null) {
                carryInItemMap[sessionId] = doc.toCarryInItem() ?: return
            }
        }
    }

    fun openTakoPage(fragment: View?, searchParam: SearchResultParam?, activity: Context?, sessionId: String, imprId: String?) {
        // card holds the container page ability's parameters as JSON, or null when the view, the
        // ability or its parameters are missing.
        val card = fragment?.let {
            val ability = AbilityRegistry.getAbility(it.forView(null), ISearchContainerPageAbility::class.java, null)
            val keywords = ability?.getParamMaps()
            if (ability == null || keywords == null) null else keywords.toJson()
        }
        val requestPage = System.currentTimeMillis()
        val searchContext = getSearchContext().stateHolder.value as SearchContext
        var keyword = searchContext.keyword
        // Falls back to the result param's keyword when a0.LJJJ(keyword) is true or the context
        // keyword is null.
        if (a0.LJJJ(keyword) || keyword == null) {
            keyword = searchParam?.keyword
        }
        val tabName = SearchTabManager.getTabNameForIndex(searchContext.tabIndex)
        val searchIdForTako = searchContext.searchSessionId
        getCarryInItem(searchIdForTako, tabName, "default_doc_id")
        // last_gid prefers a valid group id from ecState, then the enter param's group id, then an
        // empty string; search_query is empty when no keyword was found.
        val extra = mapOfPairs(
            "last_gid" to ((getSearchContext().ecState.value as GroupInfoModel).groupId.takeIf { StringValidator.isValid(it) } ?: searchParam?.searchEnterParam?.groupId ?: ""),
            "search_source" to (getSearchContext().stateHolder.value as SearchContext).searchSource,
            "search_query" to (keyword ?: "")
        ).toJsonString()
        val takoUrlInRecently = delegate.getTitle()
        if (activity != null) {
            val function = SearchBottomIconClickLambda(keyword, sessionId, requestPage, card, searchIdForTako, extra, tabName, imprId)
            // The route's imprId field takes sessionId; the imprId parameter goes only to the
            // lambda.
            val takoRequest = TakoRouteRequest(schema = takoUrlInRecently, imprId = sessionId)
            // The lambda runs on the request before open(), so whatever it sets is in place when
            // the page opens.
            function.invoke(takoRequest)
            takoRequest.open(activity)
        }
    }
}
