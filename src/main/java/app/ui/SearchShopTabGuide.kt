package app.ui

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ecom.data.ShopTabInfo
import com.ss.android.ugc.aweme.search.ecommerce.IEcomGeneralSearchService
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import kotlin.jvm.internal.AFwS274S0000000_34
import org.json.JSONObject

class SearchShopTabGuide {
    var exposed: Boolean = false
    var defaultVisible: Boolean = true
    var isSelected: Boolean = false
    var isDismissed: Boolean = false

    var searchId: String? = null
    var enterMethod: String? = null
    var shopTabInfo: ShopTabInfo? = null

    fun exposeGuide(tab: Tab2?) {
        val shopTab = shopTabInfo ?: return
        val shopTabType = shopTab.getShopTabType()
        if (exposed) {
            return
        }

        val tab2 = tab ?: return
        val view = tab2.view
        if (view == null || !ViewUtils6.isTabViewVisible(view)) {
            return
        }

        configure("tiktokec_search_tab_guide_show", AFwS274S0000000_34.`get$arr$`(198))

        if (shopTabType == ShopTabType.RED_DOT.type) {
            val sp = "reddot"
            ServiceManager.get().getService(IEcomGeneralSearchService::class.java).recordGuideShow(
                12, sp
            )
        } else if (shopTabType == ShopTabType.TEXT_RED_DOT.type) {
            val sp = "textreddot"
            ServiceManager.get().getService(IEcomGeneralSearchService::class.java).recordGuideShow(
                12, sp
            )
        }
        exposed = true
    }

    fun buildGuideText(): CharSequence? {
        val shopTab: ShopTabInfo? = shopTabInfo
        if (shopTab == null || shopTab.getShopTabType() != ShopTabType.ALIENATION.type) {
            return null
        }
        val color = if (isSelected) shopTab.getSelectedColor() else shopTab.getUnselectedColor()
        val text: String = shopTab.getText() ?: return null
        if (text.length == 0) {
            return null
        }
        val sb = SpannableStringBuilder()
        sb.append(text)
        var safeColor: Int? = null
        val it = color
        if (it != null && it.length != 0) {
            // "#RRGGBBAA" is reordered to "#AARRGGBB"
            val normalizedColor = if (it.length == 9 && it[0] == '#') {
                val replaced2 = StringBuilderUtils.newBuilder().append('#').append(it.substring(7)).append(it.substring(1, 7))
                StringBuilderUtils.toText(replaced2)
            } else it
            if (normalizedColor[0] == '#') {
                val shortColor = normalizedColor
                var processed = shortColor
                // "#RGB" is expanded to "#RRGGBB"
                if (shortColor.length == 4) {
                    val replaced2 = StringBuilderUtils.newBuilder().append('#')
                        .append(shortColor[1]).append(shortColor[1])
                        .append(shortColor[2]).append(shortColor[2])
                        .append(shortColor[3]).append(shortColor[3])
                    processed = StringBuilderUtils.toText(replaced2)
                }
                safeColor = ColorParser5.parseColor(processed)
            }
        }
        val spanColor: Int? = safeColor
        val colorSpan = if (spanColor != null) ForegroundColorSpan(spanColor) else null
        val len = text.length
        runCatching { sb.setSpan(colorSpan, 0, len, 33) }
        return sb
    }

    fun configure(eventName: String, callback: Function1<JSONObject, Unit>) {
        val params = JSONObject()
        params.put("EVENT_ORIGIN_FEATURE", "TEMAI")
        params.put("search_entrance", "homepage_hot")
        val sp = "outmall_search_shoptab"
        params.put("search_guide_position", sp)
        params.put("is_search_guide_pic_show", 0)
        params.put("tab_index", SearchTabManager.getShopTabIndex())

        val tmp = searchId
        if (tmp != null) {
            params.put("search_id", tmp)
        }
        val tmp2 = enterMethod
        if (tmp2 != null) {
            params.put("enter_method", tmp2)
        }

        val tab = shopTabInfo
        if (tab != null) {
            val shopTabType = tab.getShopTabType()
            if (shopTabType == ShopTabType.RED_DOT.type) {
                params.put("search_guide_type", "red_dot")
                params.put("is_search_guide_text_show", 0)
                params.put("is_search_guide_clickable", 1)
            } else if (shopTabType == ShopTabType.TEXT_RED_DOT.type) {
                params.put("search_guide_type", "red_dot_text")
                val sp3 = "shoptab"
                params.put("search_guide_text_type", sp3)
                params.put("is_search_guide_text_show", 1)
                params.put("search_guide_text", tab.getText())
                params.put("is_search_guide_clickable", 1)
            } else if (shopTabType == ShopTabType.ALIENATION.type) {
                params.put("search_guide_type", "alienation_tab")
                val sp4 = "shoptab"
                params.put("search_guide_text_type", sp4)
                params.put("is_search_guide_text_show", 1)
                params.put("search_guide_text", tab.getText())
                params.put("is_search_guide_clickable", 1)
            }
        }

        callback.invoke(params)
        EventTracker28.report(eventName, params)
    }

    fun applySearchGuide(param: SearchResultParam?) {
        val target = param ?: return
        val shopTab = shopTabInfo ?: return
        val shopTabType = shopTab.getShopTabType()
        when {
            shopTabType == ShopTabType.RED_DOT.type -> {
                target.setSearchGuideType("red_dot")
            }
            shopTabType == ShopTabType.TEXT_RED_DOT.type -> {
                target.setSearchGuideType("red_dot_text")
                target.setSearchGuideTextType("shoptab")
            }
            shopTabType == ShopTabType.ALIENATION.type -> {
                target.setSearchGuideType("alienation_tab")
                target.setSearchGuideTextType("shoptab")
            }
        }
        target.setIsSearchGuideClick("1")
    }
}
